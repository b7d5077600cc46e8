/*
 * Maps the registration response onto RegisterHandler codes. A network failure posts 107, and keys
 * 0, 1 and 2 post 105 (failed), 104 (registered, result returned, screen closed) and 106 (device
 * or account already registered).
 */
package com.soltavan.student.activities;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class RegisterResultCallback implements HttpCallback {

    final RegisterActivity activity;

    RegisterResultCallback(RegisterActivity activity) {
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
        // Parses with the static JsonParser.fromJson; a key outside 0 to 2 posts nothing.
        switch (JsonParser.fromJson(response).getKey()) {
            case 0:
                this.activity.handler.sendEmptyMessage(105);
                break;
            case 1:
                this.activity.handler.sendEmptyMessage(104);
                break;
            case 2:
                this.activity.handler.sendEmptyMessage(106);
        }
    }

}
