/*
 * Turns the resume request result into handler messages for PersonalResumeActivity. A transport
 * failure sends 107, parsed key 0 sends 101, and key 1 sends 100 carrying the parsed resume
 * object, which PersonalResumeHandler casts to ProfileInfo. Any other key sends nothing.
 */
package com.soltavan.student.activities;

import android.util.Log;
import android.os.Message;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class PersonalResumeCallback implements HttpCallback {
    PersonalResumeCallback(PersonalResumeActivity activity) {
        super();
        this.activity = activity;
    }

    public void onCookiesReceived(List<Cookie> cookies) {
    }

    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    public void onSuccess(String response) {
        Log.e("PersonalResulmeActivity", "userid = " + activity.userId + ", get resume response = " + response);
        JsonParser parser = new JsonParser(response);
        switch (parser.getKey()) {
        case 0:
            activity.handler.sendEmptyMessage(101);
            break;

        case 1:
            // obtainMessage binds the object to the handler, so it arrives as msg.obj on the
            // handler's thread.
            android.os.Message message = activity.handler.obtainMessage(100, parser.getResumeInfo());
            activity.handler.sendMessage(message);
            break;
        }
    }

    final PersonalResumeActivity activity;
}
