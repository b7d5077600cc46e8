/*
 * Handles the response to a job-list request for HomeTypeActivity. Short replies become "no
 * results" or "no more" messages, and longer ones go to JobListParser with the activity's handler.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.net.JobListParser;
import com.soltavan.student.callback.HttpCallback;

import java.util.List;

import org.apache.http.cookie.Cookie;

class HomeTypeRequestCallback implements HttpCallback {

    final HomeTypeActivity activity;

    HomeTypeRequestCallback(HomeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {
    }

    @Override
    public void onSuccess(String value) {

        Log.e("HomeTypeActivity", "parttime type = " + activity.typeIndex + ", response = " + value);
        // A reply of fewer than 10 characters counts as empty. At offset 0 that means no results
        // (11). Past offset 0 it means every page is shown (12).
        if (value.length() < 10) {
            if (activity.pageIndex == 0) {
                Message message = activity.typeHandler.obtainMessage(11);
                activity.typeHandler.sendMessage(message);
            } else {
                Message message = activity.typeHandler.obtainMessage(12);
                activity.typeHandler.sendMessage(message);
            }
        } else
            new JobListParser(value, activity.typeHandler);
    }

    @Override
    public void onFailure(Exception e) {
        // Undoes the pull-up step so the next pull asks for the same page again. For example 20
        // goes back to 10, and the next pull requests 20 again.
        if (activity.pageIndex > 0) activity.pageIndex -= 10;
        activity.typeHandler.sendEmptyMessage(107);
    }
}
