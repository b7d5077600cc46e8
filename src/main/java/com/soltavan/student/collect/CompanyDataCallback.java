/*
 * Receives a page of saved companies and turns it into a message for CompanyHandler. It sends
 * COMPLETE with the parsed list, EMPTY or LASTPAGE for a short reply, and NETERROR on failure.
 */
package com.soltavan.student.collect;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class CompanyDataCallback implements HttpCallback {

	final CollectCompanyFragment fragment;

	CompanyDataCallback(CollectCompanyFragment collectcompanyfragment) {
		fragment = collectcompanyfragment;
	}

	@Override
	public void onFailure(Exception exception) {
		// A failed page takes back the 10 rows the pull-up added, so offset 20 returns to 10 and
		// pulling again retries it; offset 0 is never made negative.
		if (fragment.offset > 0) {
			fragment.offset = fragment.offset - 10;
		}
		fragment.handler.sendEmptyMessage(CollectHandler.NETERROR);
	}

	@Override
	public void onSuccess(String result) {
		Log.e("CollectCompanyFragment", (new StringBuilder())
				.append("CollectCompanyFragment get colletion data... = ")
				.append(result).toString());
		// Under 10 characters counts as empty: EMPTY when the first page is empty, LASTPAGE when
		// later pages have run out.
		if (result.length() < 10) {
			// With offset 0 nothing has been saved, while a later offset means the pages have run
			// out.
			if (fragment.offset == 0)
				fragment.handler.sendEmptyMessage(CollectHandler.EMPTY);
			else
				fragment.handler.sendEmptyMessage(CollectHandler.LASTPAGE);
		} else {
			JsonParser jsonparser = new JsonParser(result);
			// obtainMessage takes a pooled Message and sets what and obj in one call.
			Message message = fragment.handler
					.obtainMessage(CollectHandler.COMPLETE, jsonparser.getCompanyList());
			fragment.handler.sendMessage(message);
		}
	}

	@Override
	public void onCookiesReceived(List<Cookie> list) {
	}
}
