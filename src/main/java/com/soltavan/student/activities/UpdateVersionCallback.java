/*
 * Turns the HTTP reply to a version check into a message for MainActivity's handler, so the dialog
 * work runs on that handler's thread.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class UpdateVersionCallback implements HttpCallback {

    final MainActivity activity;

    UpdateVersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {
    }

    @Override
    public void onSuccess(String value) {

        Log.e("MainActivity", "update version response = " + value);
        JsonParser versionParser = new JsonParser(value);
        // Key 0 sends 101, which UpdateHandler ignores, so the user sees nothing. Key 1 sends 100
        // with the version map. Other keys send nothing.
        switch (versionParser.getKey()) {

            case 0:
                activity.handler.sendEmptyMessage(101);
                break;

            case 1:
                Log.e("版本更新", versionParser.getVersionInfo().toString() + " ");
                Message updateMsg = activity.handler.obtainMessage(100, versionParser.getVersionInfo());
                //获取版本的相关信息
                activity.handler.sendMessage(updateMsg);
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Any failure of the request is reported as a timeout, code 107, which shows a toast.
        activity.handler.sendEmptyMessage(107);
    }
}
