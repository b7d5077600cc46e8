/*
 * Handles the reply to publishing a roast. A failure posts 107 to the activity's handler, and a
 * success posts the parsed key as the message code, leaving the handler to map each key to UI.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class TucaoReleaseCallback implements HttpCallback{
    final EvaluationRoastActivity activity;

    TucaoReleaseCallback(EvaluationRoastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("EvaluationRoastActivity","release tucao response = "+response);
        JsonParser jp=new JsonParser(response);
        activity.handler.sendEmptyMessage(jp.getKey());
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
