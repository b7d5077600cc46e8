/*
 * Handles the reply to a cancel-enrollment request. It parses the reply's key and posts a result
 * code to the activity's handler, which shows the outcome on the UI thread.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class CancelEnrollCallback implements HttpCallback {
	final WorkDatailActivity activity;

	CancelEnrollCallback(WorkDatailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
	}

	@Override
	public void onSuccess(String response) {
		Log.e("WorkDetailActivity", "cancel enroll parttime response = "
				+ response);
		JsonParser json = new JsonParser(response);
		int key = json.getKey();
		// Key 1 posts message 3 (cancel succeeded); any other key, including an unparsable one,
		// posts 4 (cancel failed).
		if (key == 1) {
			activity.handler.sendEmptyMessage(3);
		} else {
			activity.handler.sendEmptyMessage(4);
		}
	}

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}
}
