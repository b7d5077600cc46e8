/*
 * Asks whether CompanyInfoActivity's company is already collected. When the parsed key is 1 it
 * sends code 13, so the collect button starts disabled.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class IsCollectedCallback implements HttpCallback {
	
	final CompanyInfoActivity activity;
	
	IsCollectedCallback(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
		
	}

	@Override
	public void onSuccess(String response) {
		
		Log.e("CompanyInfoActivity", "is collected company response = " + response);
		JsonParser parser = new JsonParser(response);
		// Any other key, and any failure, sends nothing and leaves the button as it was.
		if (parser.getKey() == 1) {
			activity.handler.sendEmptyMessage(13);
		}
	}

	@Override
	public void onFailure(Exception e) {

	}


}
