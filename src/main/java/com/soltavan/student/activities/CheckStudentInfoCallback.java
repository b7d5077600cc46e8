package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * Result of the student info check. A key of 1 sets studentInfoComplete; failures and cookies are
 * ignored, leaving the flag unchanged.
 */
class CheckStudentInfoCallback implements HttpCallback {
	final WorkDatailActivity activity;

	CheckStudentInfoCallback(WorkDatailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
	}

	@Override
	public void onSuccess(String response) {
		Log.e("WorkDetailActivity", "check student info response = "
				+ response);
		JsonParser json = new JsonParser(response);
		int key = json.getKey();
		if (key == 1) {
			activity.studentInfoComplete = true;
		}
	}

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}
}
