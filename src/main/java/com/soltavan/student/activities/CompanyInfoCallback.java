/*
 * Receives the company-details reply and passes it to CompanyInfoActivity's handler: -1 when there
 * is no data, 1 with the parsed company, and 107 on failure.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class CompanyInfoCallback implements HttpCallback {
	
	final CompanyInfoActivity activity;
	
	CompanyInfoCallback(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
		
		
	}

	@Override
	public void onSuccess(String response) {
		
		Log.e("CompanyInfoActivity", "get company info response = " + response);
		// Replies shorter than 10 characters are treated as empty and never parsed.
		if (response.length() < 10) {
			activity.handler.sendEmptyMessage(-1);
		}
		else {
			JsonParser parser = new JsonParser(response);
			// obtainMessage puts the parsed company in obj, where the handler casts it to
			// ContactInfo.
			Message message = activity.handler.obtainMessage(1, parser.getCompanyInfo());
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onFailure(Exception e) {

		// Any exception is reported as code 107, which the handler shows as a timeout toast.
		activity.handler.sendEmptyMessage(107);
	}


}
