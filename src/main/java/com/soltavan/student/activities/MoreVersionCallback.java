/*
 * Converts the version-check response into MoreVersionHandler messages: key 1 sends 100 carrying
 * the version info map, key 0 sends 101, and a failed request sends 107.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class MoreVersionCallback implements HttpCallback {

	final MoreActivity activity;

	MoreVersionCallback(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}

	@Override
	public void onSuccess(String response) {
		JsonParser parser = new JsonParser(response);
		switch (parser.getKey()) {
		case 0:
			activity.handler.sendEmptyMessage(101);
			break;

		case 1:
			// getVersionInfo is called twice, once for this log line and once for the message, so
			// the message carries the second result.
			Log.e("版本更新", parser.getVersionInfo().toString() + " ");
			Message msg = activity.handler.obtainMessage(100,
					parser.getVersionInfo());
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
