package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * Turns the favourite reply into handler message 11 on key 1 and 12 otherwise, and a network error
 * into 12, so the box is unchecked again.
 */
class CollectJobCallback implements HttpCallback {
	final CollectJobConfirmListener confirmListener;

	CollectJobCallback(CollectJobConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	@Override
	public void onFailure(Exception e) {
		confirmListener.collectListener.activity.handler.sendEmptyMessage(12);
	}

	@Override
	public void onSuccess(String response) {
		Log.e("WorkDetailActivity", "collect job response = "
				+ response);
		JsonParser json = new JsonParser(response);
		int key = json.getKey();
		if (key == 1) {
			confirmListener.collectListener.activity.handler
					.sendEmptyMessage(11);
		} else {
			confirmListener.collectListener.activity.handler
					.sendEmptyMessage(12);
		}
	}

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}
}
