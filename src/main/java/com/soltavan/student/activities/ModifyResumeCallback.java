/*
 * Routes the school-list response into ModifyResumeActivity's handler: key 1 sends code 102 with
 * the parsed school names as the message object, key 0 sends 103, and a failed request sends 107.
 */
package com.soltavan.student.activities;

import android.os.Message;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class ModifyResumeCallback implements HttpCallback {

	final ModifyResumeActivity activity;

	ModifyResumeCallback(ModifyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}

	@Override
	public void onSuccess(String content) {
		JsonParser parser = new JsonParser(content);
		// Any other key posts no message, so the screen shows nothing for it.
		switch (parser.getKey()) {
		case 0:
			activity.handler.sendEmptyMessage(103);
			break;

		case 1:
			Message msg = activity.handler.obtainMessage(102,
					parser.getSchoolNames());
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
