/*
 * Receives the reply for one page of comments on a roast and reports to the detail handler. A
 * reply under 10 characters means no data: code 13 on offset 0 and 12 on later pages. Longer
 * replies go to RoastParser in mode 2.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.RoastParser;

class TucaoDatileEvaluateCallback implements HttpCallback {
	final TucaoDatile activity;
	TucaoDatileEvaluateCallback(TucaoDatile activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String data) {
		Log.e("TucaoDetailActivity", "get evaluate list response = " + data);
		if (data.length() < 10) {
			if (activity.pageIndex == 0) {
				Message msg = activity.handler.obtainMessage(13);
				activity.handler.sendMessage(msg);
			} else {
				Message msg = activity.handler.obtainMessage(12);
				activity.handler.sendMessage(msg);
			}
		} else {
			//当前请求的是评论信息，所以状态值为2
			new RoastParser(data, activity.handler, 2);
		}
	}

	/**
	 * A failed later page lowers the offset by 10 so the next pull-up asks for it again; offset 0
	 * stays as it is.
	 */
	@Override
	public void onFailure(Exception e) {
		if (activity.pageIndex > 0) {
			activity.pageIndex = activity.pageIndex - 10;
		}
		activity.handler.sendEmptyMessage(107);
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}

}
