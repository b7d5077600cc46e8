/*
 * Forwards the reply of the WeChat account binding request to the activity's handler.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class WeChatBindCallback implements HttpCallback {
	final WeChatActivity activity;
	WeChatBindCallback(WeChatActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String data) {
		Log.e("WeChatActivity", "bind wechat account response = " + data);
		JsonParser jp = new JsonParser(data);
		// 当出现1时代表绑定成功，出现0时代表绑定失败，出现2表示该微信号已经被绑定
		Message msg = activity.handler.obtainMessage(jp.getKey(), jp.getWechat());
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onFailure(Exception e) {
		activity.handler.sendEmptyMessage(107);
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
		
	}

}
