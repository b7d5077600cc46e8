/*
 * Turns the reply to a like request into handler codes for the detail screen. A parsed key of 1
 * sends 14, any other key sends 15, and a failed request sends 107.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class TucaoDatilePraiseCallback implements HttpCallback {
	final TucaoDatile activity;
	TucaoDatilePraiseCallback(TucaoDatile activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String data) {
		Log.e("TucaoDetail", "praise response = " + data);
		// 解析点赞请求返回数据
		JsonParser jp = new JsonParser(data);
		if (jp.getKey() == 1) {
			activity.handler.sendEmptyMessage(14);
		} else {
			activity.handler.sendEmptyMessage(15);
		}
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}

}
