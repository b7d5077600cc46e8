/*
 * Turns the set-new-password response into NewPasswordHandler codes: key 1 sends 100, key 0 sends
 * 101, a failed request sends 107, and other keys send nothing.
 */
package com.soltavan.student.activities;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class NewPasswordCallback implements HttpCallback {

	final NewPasswordActivity activity;

	NewPasswordCallback(NewPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}

	@Override
	public void onSuccess(String response) {
		// Only the activity is held; its handler field is read at the moment a result arrives.
		JsonParser parser = new JsonParser(response);
		switch (parser.getKey()) {
		case 1:
			activity.handler.sendEmptyMessage(100);
			break;

		case 0:
			activity.handler.sendEmptyMessage(101);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}

}
