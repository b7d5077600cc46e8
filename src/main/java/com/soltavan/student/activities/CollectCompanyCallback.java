/*
 * Turns the reply to a collect-company request into messages for CompanyInfoActivity's handler: 11
 * when the parsed key is 1, and 12 otherwise.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class CollectCompanyCallback implements HttpCallback {
	
	final CompanyInfoActivity activity;
	
	CollectCompanyCallback(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
		
		
	}

	@Override
	public void onSuccess(String response) {
		
		Log.e("CompanyInfoActivity", "collect company response = " + response);
		JsonParser parser = new JsonParser(response);
		// Any key other than 1 counts as a failed collect, the same as a network failure in
		// onFailure.
		if (parser.getKey() == 1) {
			activity.handler.sendEmptyMessage(11);
		}
		else {
			activity.handler.sendEmptyMessage(12);
		}
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(12);
	}


}
