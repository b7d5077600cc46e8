/*
 * Turns the HTTP reply to a login request into a message for LoginActivity's handler. The UI work
 * then runs in LoginHandler, not in this callback.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class LoginResponseCallback implements HttpCallback {

    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {
    }

    @Override
    public void onSuccess(String value) {

        Log.e("LoginActivity", "login response = " + value);
        JsonParser loginParser = new JsonParser(value);
        // The parser's key decides the outcome. 1 sends code 100 with the user map, and 0 sends
        // 101 for a wrong account or password. Any other key sends no message.
        switch (loginParser.getKey()) {
            case 1:
                Message loginSuccessMsg = activity.loginHandler.obtainMessage(100, loginParser.getUserMap());
                activity.loginHandler.sendMessage(loginSuccessMsg);
                break;
            case 0:
                activity.loginHandler.sendEmptyMessage(101);//密码错误
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Any request failure is reported as a timeout, code 107.
        activity.loginHandler.sendEmptyMessage(107);
    }
}
