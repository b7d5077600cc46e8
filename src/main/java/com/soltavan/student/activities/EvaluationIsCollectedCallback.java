/*
 * Tells the evaluation screen when the company is already saved: only key 1 posts 13.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class EvaluationIsCollectedCallback implements HttpCallback {

    final EvaluationActivity activity;

    EvaluationIsCollectedCallback(EvaluationActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures and keys other than 1 post nothing, so the handler only ever hears about the saved
     * case.
     */
    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onSuccess(String response) {
        Log.e("EvaluationActivity","is collected company response = "+response);
        JsonParser jp=new JsonParser(response);
        if (jp.getKey()==1) {
            activity.handler.sendEmptyMessage(13);
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
