/*
 * Handles the message board reply on the job detail screen. A reply longer than 10 characters is
 * parsed and its message list sent with code 1021; otherwise code 1022 is sent. A failed request
 * sends 107.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class WorkDetailMessageBoardCallback implements HttpCallback {
	final WorkDatailActivity activity;
	WorkDetailMessageBoardCallback(WorkDatailActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSuccess(String data) {
		Log.e("WorkDetailActivity", "load message board response = " + data);
		// Unlike the other callbacks here, the test is "> 10", so a reply of exactly 10 characters
		// also counts as empty.
		if (data.length() > 10) {
			JsonParser jp = new JsonParser(data);
			Message msg = activity.handler.obtainMessage(
					1021,
					jp.getMessageList());
			activity.handler.sendMessage(msg);
		} else {
			activity.handler.sendEmptyMessage(1022);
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
