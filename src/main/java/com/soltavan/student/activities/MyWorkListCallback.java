/*
 * Feeds the work-list response for one work type into MyWorkActivity's handler: key 1 sends 100
 * with the parsed list, key 0 sends 101, and a failed request sends 107.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class MyWorkListCallback implements HttpCallback {

	final MyWorkActivity activity;
	/**
	 * The type is used only to tag the log line, so responses for different types can be told
	 * apart.
	 */
	final int workType;
	
	MyWorkListCallback(MyWorkActivity activity, int workType) {
		this.activity = activity;
		this.workType = workType;
	}
	
	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}

	@Override
	public void onSuccess(String response) {
		Log.e("MyWorkActivity",
				"work type = " + workType + ", get work response = " + response);
		JsonParser parser = new JsonParser(response);
		switch (parser.getKey()) {
		case 0:
			activity.handler.sendEmptyMessage(101);
			break;

		case 1:
			Message msg = activity.handler
					.obtainMessage(100, parser.getWorkList());
			activity.handler.sendMessage(msg);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}
	
}
