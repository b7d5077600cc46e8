/*
 * Turns the school-list response into RegisterHandler messages. A key of 1 sends 102 with the
 * parsed school names as the message object, any other key sends 103, and a network failure sends
 * 107.
 */
package com.soltavan.student.activities;

import android.os.Message;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class RegisterSchoolCallback implements HttpCallback {

    final RegisterActivity activity;

    RegisterSchoolCallback(RegisterActivity activity) {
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
        JsonParser parser = new JsonParser(response);
        if (1 == parser.getKey()) {
            // obtainMessage attaches the names as obj, which RegisterHandler casts back to a List.
            Message message = this.activity.handler.obtainMessage(102, parser.getSchoolNames());
            this.activity.handler.sendMessage(message);
        } else {
            this.activity.handler.sendEmptyMessage(103);
        }
    }

}
