/*
 * Handles the reply to publishing a consult. A failure posts 107, and a success posts the parsed
 * key itself as the message code, so ConsultHandler's 1 and 0 cases depend on the keys JsonParser
 * returns.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class ConsultReleaseCallback implements HttpCallback{

    final ConsultClickListener owner;

    ConsultReleaseCallback(ConsultClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        owner.activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("ConsultActivity","release consult respnose = "+response);
        JsonParser jp=new JsonParser(response);
        // ConsultHandler ignores keys other than 1, 0 and 107.
        owner.activity.handler.sendEmptyMessage(jp.getKey());
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
