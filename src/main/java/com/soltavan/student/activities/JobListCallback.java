/*
 * Receives the job-list reply for the home page and reports it to scrollHandler. Failures post
 * 107, very short replies post 11 (no jobs), and anything else goes to JobListParser, which is
 * given the handler to report results.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.JobListParser;

class JobListCallback implements HttpCallback {


    final HomePageActivity activity;

    JobListCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.scrollHandler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("HomePageActivity","get job list response = "+response);
        // Replies under 10 characters, such as "[]" at 2, count as no jobs and are not parsed.
        if (response.length() < 10) {
            activity.scrollHandler.sendEmptyMessage(11);
        } else {
            new JobListParser(response, activity.scrollHandler);
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
