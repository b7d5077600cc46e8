/*
 * Turns the password-change HTTP result into handler messages for ChangePasswordActivity. A
 * network failure posts 107, and a parsed key of 0, 1 or 2 posts 101, 100 or -1, which
 * ChangePasswordHandler shows as failure, success or wrong password.
 */
package com.soltavan.student.activities;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class ChangePasswordCallback implements HttpCallback {

    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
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
        // Keys outside 0 to 2 post nothing.
        switch (new JsonParser(response).getKey()) {
            case 0:
                this.activity.handler.sendEmptyMessage(101);
                break;
            case 1:
                this.activity.handler.sendEmptyMessage(100);
                break;
            case 2:
                this.activity.handler.sendEmptyMessage(-1);
        }
    }

}
