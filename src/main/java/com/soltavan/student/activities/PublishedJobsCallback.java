/*
 * Handles the paged job list response for PublishedJobs and turns it into handler messages.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.JobListParser;

class PublishedJobsCallback implements HttpCallback {
	PublishedJobsCallback(PublishedJobs activity) {
		super();
		this.activity = activity;
	}

	public void onCookiesReceived(List<Cookie> cookies) {
	}

	public void onFailure(Exception exception) {
		// pageIndex grows by 10 on each pull-up, so stepping it back on failure makes the next
		// pull-up ask for the same offset again. For example, if the load at 20 fails, pageIndex
		// goes to 10 and the next pull-up requests 20 again.
		if (activity.pageIndex > 0)
			activity.pageIndex = activity.pageIndex - 10;
		activity.handler.sendEmptyMessage(107);
	}

	public void onSuccess(String response) {
		Log.e("PublishedJobs", "get company published jobs response = " + response);
		// A response under 10 characters counts as no data. It sends 11 when on the first page
		// (pageIndex 0) and 12 on any later page.
		if (response.length() < 10) {
			if (activity.pageIndex == 0) {
				Message message = activity.handler.obtainMessage(11);
				activity.handler.sendMessage(message);
			} else {
				Message message = activity.handler.obtainMessage(12);
				activity.handler.sendMessage(message);
			}
		} else {
			// JobListParser gets the handler itself and is left to post the parsed list, which
			// PublishedJobsHandler's case 1 appends.
			new JobListParser(response, activity.handler);
		}
	}

	final PublishedJobs activity;
}
