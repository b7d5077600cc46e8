/*
 * Handles the job detail reply. Fewer than 10 characters sends code 21 to the screen's handler, a
 * longer reply goes with the handler to JobDetailParser, and a failed request sends 107.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.JobDetailParser;

class WorkDetailDetailCallback implements HttpCallback {
	final WorkDatailActivity activity;
	WorkDetailDetailCallback(WorkDatailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(String data) {
		Log.e("WorkDetailActivity", "work detail josn data..... = " + data);
		if (data.length() < 10) {
			activity.handler.sendEmptyMessage(21);
		} else {
			new JobDetailParser(data, activity.handler);
		}
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}

}
