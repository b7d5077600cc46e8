/*
 * Handles the replies of both check-in stages for CheckInActivity and reports them to its handler;
 * a failure in either stage posts 107.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.util.JsonParser;

/**
 * Check-in answers: for jobId 0 the working jobs, each of which is then checked in; otherwise the
 * check_in key (1 done, 2 already today, 0 not working), posted as what 2 with the key in arg1.
 */
class CheckInCallback implements HttpCallback {
    final CheckInActivity activity;
    final int jobId;

    CheckInCallback(CheckInActivity activity, int jobId) {
        this.activity = activity;
        this.jobId = jobId;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String result) {
        Log.e("CheckInActivity", "check in response = " + result);
        JsonParser parser = new JsonParser(result);
        // Each per-job reply posts its own message, so a student with three working jobs produces
        // three what-2 messages, each carrying its job id in arg2.
        if (jobId != 0) {
            activity.handler.obtainMessage(2, parser.getKey(), jobId).sendToTarget();
        } else if (parser.getKey() != 1) {
            activity.handler.obtainMessage(2, 3, 0).sendToTarget();
        } else {
            List<UserProfile> jobs = parser.getWorkList();
            // An empty work list posts no message at all, so the handler is never told and the
            // dialog shown for the list request is not closed here.
            for (UserProfile job : jobs) {
                activity.checkIn(job.getJobId());
            }
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> list) {
    }
}
