/*
 * Passes the company details for the evaluation screen to its handler as message 1, with the
 * parsed company info as obj; a failure posts 107.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class EvaluationCompanyInfoCallback implements HttpCallback {

    final EvaluationActivity activity;

    EvaluationCompanyInfoCallback(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("EvaluationActivity","get company info response = "+response);
        // Replies of ten characters or fewer are dropped without any message, so the handler is
        // not told about them at all.
        if (response.length()>10) {
            JsonParser jp = new JsonParser(response);
            Message message = activity.handler.obtainMessage(1, jp.getCompanyInfo());
            activity.handler.sendMessage(message);
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }


}
