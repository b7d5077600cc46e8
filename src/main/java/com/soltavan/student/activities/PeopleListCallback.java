/*
 * Routes the ranking response to PeopleListActivity: a failure sends 107 to its handler, a short
 * response sends -1, and anything else is passed with the handler to RankingParser.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.RankingParser;

class PeopleListCallback implements HttpCallback {
	
	final PeopleListActivity activity;
	
	PeopleListCallback(PeopleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}

	@Override
	public void onSuccess(String response) {
		Log.e("RANK", "rank list data = " + response);
		// A very short response is treated as an empty ranking
		if (response.length() < 10) {
			activity.handler.sendEmptyMessage(-1);
		} else {
			// The parser instance is not kept; only its constructor, which receives the handler,
			// is invoked here.
			new RankingParser(response, activity.handler);
		}
	}

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}

}
