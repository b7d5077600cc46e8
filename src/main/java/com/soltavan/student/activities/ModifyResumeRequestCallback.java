/*
 * Maps the save-resume response to ModifyResumeHandler codes: key 1 becomes 100, which saves and
 * closes the screen, key 0 becomes 101, and a failed request becomes 107.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class ModifyResumeRequestCallback implements HttpCallback {

	final ModifyResumeActivity activity;

	ModifyResumeRequestCallback(ModifyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}

	@Override
	public void onSuccess(String content) {
		// The raw response is logged at error level before parsing; keys other than 0 and 1 post
		// nothing.
		Log.e("ModifyResumeActivity", "modify resume response = " + content);
		JsonParser parser = new JsonParser(content);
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
