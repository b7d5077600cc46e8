/*
 * Turns the push message request into PushMsgHandler messages. A failure sends 107. A response
 * longer than 10 characters is parsed with getJobList and sent as code 1. Anything shorter,
 * including exactly 10 characters, sends 0.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class PushMsgCallback implements HttpCallback {
    PushMsgCallback(PushMsgListActivity activity) {
        super();
        this.activity = activity;
    }

    public void onCookiesReceived(List<Cookie> cookies) {
    }

    public void onFailure(Exception e) {
        activity.handler.sendEmptyMessage(107);
    }

    public void onSuccess(String response) {
        Log.e("PushMsgListActivity", "PushMsgListActivity get push msg response = " + response);
        if (response.length() > 10) {
            JsonParser parser = new JsonParser(response);
            // The parsed list travels as msg.obj, and the handler appends it to activity.messages.
            Message message = activity.handler.obtainMessage(1, parser.getJobList());
            activity.handler.sendMessage(message);
        } else {
            activity.handler.sendEmptyMessage(0);
        }
    }

    final PushMsgListActivity activity;
}
