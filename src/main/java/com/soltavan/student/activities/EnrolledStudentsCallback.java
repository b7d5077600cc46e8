/*
 * Handles each page request for SignUpStudentListActivity and reports through its handler. It
 * posts 107 on network failure and 101 or 12 for an empty first or later page. Otherwise it posts
 * 100 carrying the parsed student list, which EnrolledStudentsHandler appends.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class EnrolledStudentsCallback implements HttpCallback {

    final SignUpStudentListActivity activity;

    EnrolledStudentsCallback(SignUpStudentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {
    }

    @Override
    public void onFailure(Exception e) {
        // Pull-up adds 10 to page before this request, so a failed later page takes the 10 back
        // and the next pull-up asks for the same offset; page 0 stays at 0.
        if (activity.page > 0) {
            activity.page = activity.page - 10;
        }

        this.activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("EnrolledStudentActivity", "get enrolled student icon response = " + response);
        // a very short response carries no students
        if (response.length() < 10) {
            if (activity.page == 0) {
                activity.handler.sendEmptyMessage(101);
            } else {
                activity.handler.sendEmptyMessage(12);
            }
        } else {
            JsonParser parser = new JsonParser(response);
            Message message = activity.handler.obtainMessage(100, parser.getStudentList());
            activity.handler.sendMessage(message);
        }
    }

}
