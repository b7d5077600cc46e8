/*
 * Maps the real-name lookup response to RealNameHandler messages. A failure sends 107, parsed key
 * 0 sends 101, and key 1 sends 2001 with getStudentAuthInfo as msg.obj. Key 2 sends 2002, whose
 * handler case only hides the loading dialog, and other keys send nothing.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class RealNameCallback implements HttpCallback {
    RealNameCallback(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void onCookiesReceived(List<Cookie> cookies) {
    }

    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    public void onSuccess(String response) {
        Log.e("RealNameActivity", response + " ");
        JsonParser parser = new JsonParser(response);
        switch (parser.getKey()) {
        case 0:
            activity.handler.sendEmptyMessage(101);
            break;

        case 1:
            // RealNameHandler casts this object to android.util.ArrayMap and reads the form values
            // from it by key.
            android.os.Message message = activity.handler.obtainMessage(2001, parser.getStudentAuthInfo());
            activity.handler.sendMessage(message);
            break;

        case 2:
            activity.handler.sendEmptyMessage(2002);
            break;
        }
    }

    final RealNameAuthenticationActivity activity;
}
