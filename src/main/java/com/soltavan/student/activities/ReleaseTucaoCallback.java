/*
 * Logs the tucao submission response and forwards the parsed key itself as the message code.
 * ReleaseTucaoHandler treats 1 as success, 20 as not logged in and any other key as failure;
 * network failures post nothing.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class ReleaseTucaoCallback implements HttpCallback {

    final ReleaseTucaoActivity activity;

    ReleaseTucaoCallback(ReleaseTucaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(String response) {
        Log.e("EvaluationRoastActivity", "release tucao response = " + response);
        JsonParser parser = new JsonParser(response);
        activity.handler.sendEmptyMessage(parser.getKey());
    }

}
