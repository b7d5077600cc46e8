/*
 * Reports the result of saving the company as a favourite from the evaluation screen, reaching the
 * activity through the owner link of CollectConfirmListener and that listener's own owner. Key 1
 * posts 11; any other key and any failure post 12, so the handler gets a single failure message
 * for both cases.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class EvaluationCollectCompanyCallback implements HttpCallback {

    final CollectConfirmListener owner;

    EvaluationCollectCompanyCallback(CollectConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Exception exception) {
        owner.owner.activity.handler.sendEmptyMessage(12);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("EvaluationActivity","collect company response = "+response);
        JsonParser jp=new JsonParser(response);
        if (jp.getKey()==1) {
            owner.owner.activity.handler.sendEmptyMessage(11);
        } else {
            owner.owner.activity.handler.sendEmptyMessage(12);
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
