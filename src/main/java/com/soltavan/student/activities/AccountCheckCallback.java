/*
 * Translates the account-existence reply for the forgot-password screen into handler messages: a
 * failure posts 107, a parsed key of 1 posts 100 and a key of 0 posts 101. ForgetPasswordHandler
 * then decides on the UI thread what the user sees.
 */
package com.soltavan.student.activities;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class AccountCheckCallback implements HttpCallback{

    final ForgetPasswordActivity activity;

    AccountCheckCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        JsonParser jp=new JsonParser(response);
        // Any other key matches no case, so no message reaches the handler.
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
