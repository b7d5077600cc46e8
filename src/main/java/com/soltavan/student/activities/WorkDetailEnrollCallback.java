/*
 * Reports the job enrollment reply to the detail screen's handler through the dialog listener that
 * sent the request. Key 1 gives code 5, key 2 gives code 1001, and anything else gives code 6.
 */
package com.soltavan.student.activities;

import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class WorkDetailEnrollCallback implements HttpCallback {

	final WorkDetailEnrollDialogListener listener;
	WorkDetailEnrollCallback(WorkDetailEnrollDialogListener listener){
		this.listener=listener;
	}
	@Override
	public void onSuccess(String data) {
		Log.e("WorkDetailActivity", "enroll parttime response = " + data);
		JsonParser jp = new JsonParser(data);
		if (jp.getKey() == 1) {
			// key为1，则表示报名成功
			listener.activity.handler.sendEmptyMessage(5);
		} else if(jp.getKey()==2){
			//该兼职信息已经报名了
			listener.activity.handler.sendEmptyMessage(1001);
		}else {
			listener.activity.handler.sendEmptyMessage(6);
		}
	}

	/**
	 * A failed request is reported with the same code 6 as a refused enrollment, not the 107 the
	 * other callbacks use.
	 */
	@Override
	public void onFailure(Exception e) {
		listener.activity.handler.sendEmptyMessage(6);
	}

	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}

}
