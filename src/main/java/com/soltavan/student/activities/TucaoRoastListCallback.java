/*
 * Handles the reply for one page of roasts. A reply under 10 characters counts as empty, sending
 * code 102 on the first page and 12 on later ones. Longer replies go to RoastParser in mode 1 with
 * the activity's handler.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.RoastParser;

class TucaoRoastListCallback implements HttpCallback {
	final TucaoActivity activity;
	TucaoRoastListCallback(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String data) {
		Log.e("TucaoActivity", "get roast list response = " + data);
		//判断吐槽请求是否可以请求到
		if (data.length() < 10) {
			if (activity.pageIndex == 0) {
				// 如果当前页索引是0，则表示发布吐槽数据为空
				Message msg = activity.handler.obtainMessage(102);
				activity.handler.sendMessage(msg);
			}else{
				Message msg = activity.handler.obtainMessage(12);
				activity.handler.sendMessage(msg);
			}
		}else{
			//状态值为1，表示去吐槽活动
			new RoastParser(data, activity.handler, 1);
		}
	}

	/**
	 * A failed later page lowers the offset by 10, for example from 30 to 20, so the next pull-up
	 * asks for 30 again.
	 */
	@Override
	public void onFailure(Exception e) {
		//请求失败
		if (activity.pageIndex > 0) {
			//如果请求的页面非第一个，请求失败，页码数-10
			activity.pageIndex = activity.pageIndex - 10;
		}
		activity.handler.sendEmptyMessage(107);
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
		
	}

}
