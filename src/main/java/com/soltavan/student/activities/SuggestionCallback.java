/*
 * Logs the suggestion submission response and maps it to SuggestionHandler codes. Key 1 posts 100
 * (submitted, screen closes), key 0 posts 101 (failed) and a network failure posts 107; other keys
 * post nothing.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class SuggestionCallback implements HttpCallback {

    final SuggationActivity activity;

    SuggestionCallback(SuggationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {
    }

    @Override
    public void onFailure(Exception e) {
        this.activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("建议获取到的Json数据", response);
        JsonParser parser = new JsonParser(response);
        // Key 1 means success here, as in the other callbacks in this package.
        switch (parser.getKey()) {
            case 0:
                this.activity.handler.sendEmptyMessage(101);
                break;
            case 1:
                this.activity.handler.sendEmptyMessage(100);
        }

    }

}
