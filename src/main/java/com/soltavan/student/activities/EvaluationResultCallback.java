/*
 * Maps the submit-evaluation reply onto EvaluationHandler codes. A network failure posts 107, key
 * 1 posts 100 (toast and finish) and key 0 posts 101 (failure toast).
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class EvaluationResultCallback implements HttpCallback{

    final EvaluationActivity activity;

    EvaluationResultCallback(EvaluationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("评价获取到的Json数据",response);
        JsonParser jp=new JsonParser(response);
        // Any other key posts nothing, leaving the screen open with no feedback.
        switch(jp.getKey()){
            case 1:
                activity.handler.sendEmptyMessage(100);
                break;
            case 0:
                activity.handler.sendEmptyMessage(101);
                break;
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
