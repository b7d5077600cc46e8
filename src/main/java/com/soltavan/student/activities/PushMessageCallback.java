/*
 * Turns the push-job request result into ChatHandler messages. A failure posts 107, a reply longer
 * than 10 characters posts 1 with the parsed job list, and a shorter reply posts -1.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class PushMessageCallback implements HttpCallback {
    final ChatActivity activity;

    PushMessageCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("ChatActivity", "ChatActivity get push msg response = "
                + response);
        // Replies of 10 characters or fewer are taken as carrying no jobs. For example, an
        // 8-character reply posts -1 without being parsed.
        if (response.length() > 10) {
            JsonParser obtainJobMessageList = new JsonParser(response);
            Message message = activity.handler.obtainMessage(1,
                    obtainJobMessageList.getJobList());
            activity.handler.sendMessage(message);
        } else {
            activity.handler.sendEmptyMessage(-1);
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> arg0) {
    }
}
