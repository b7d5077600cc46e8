/*
 * Receives the advertisement reply for HomePageActivity and hands the result to its scrollHandler,
 * so the home page reacts through handler messages, not from inside the callback. A parsed ad list
 * goes out as message 13, a short reply as 12, and failures and cookies are ignored.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class AdvertisementCallback implements HttpCallback {

    final HomePageActivity activity;

    AdvertisementCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onSuccess(String response) {
        Log.e("HomePageActivity","get ADD response = "+response);
        // Replies of ten characters or fewer are taken as carrying no ads and are never parsed; a
        // two-character body, for example, is sent on as 12.
        if (response.length() > 10) {
            JsonParser jp = new JsonParser(response);
            Message msg = activity.scrollHandler.obtainMessage(13, jp.getAdList());
            activity.scrollHandler.sendMessage(msg);
        } else {
            activity.scrollHandler.sendEmptyMessage(12);
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
