/*
 * Handles the HTTP reply for a job search and reports to the activity's handler. A reply shorter
 * than 10 characters counts as empty: it sends code 11 on offset 0 and 12 on later pages. Longer
 * replies go to JobListParser along with the handler.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.JobListParser;

class TopSearchSearchCallback implements HttpCallback{
	
	final TopSearchActivity activity;
	
	TopSearchSearchCallback(TopSearchActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(String data) {
		Log.e("TopSearchActivity", "search response = " + data);
		// 返回数据过短时，表示没有更多兼职信息
		if (data.length()<10) {
			if (activity.pageIndex==0) {
				//如果当前请求的页数为0,则表示是第一页，没有搜索到相关信息
				Message msg = activity.handler.obtainMessage(11);
				activity.handler.sendMessage(msg);
			}else{
				Message msg = activity.handler.obtainMessage(12);
				activity.handler.sendMessage(msg);
			}
		} else
			new JobListParser(data, activity.handler);
	}

	/**
	 * A failed later page lowers the offset by 10 (offset 0 is left as it is), so the next pull-up
	 * asks for the same page again; for example, 20 becomes 10 and goes back to 20.
	 */
	@Override
	public void onFailure(Exception e) {
		//请求失败
		if (activity.pageIndex>0) {
			//当前页数-10
			activity.pageIndex=activity.pageIndex-10;
		}
		activity.handler.sendEmptyMessage(107);
	}
	@Override
	public void onCookiesReceived(List<Cookie> cookies) {
	}
}
