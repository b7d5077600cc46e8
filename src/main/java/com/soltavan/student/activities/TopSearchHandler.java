/*
 * Runs on the main thread and turns status codes from the search request into UI updates on
 * TopSearchActivity. Code 1 carries a parsed job list to append, 11 means nothing was found, 12
 * means there are no more pages, and 107 means the request failed.
 */
package com.soltavan.student.activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

/**
 * 当请求到兼职数据后，通过该消息
 * 可以把兼职数据传递给handler
 */
@SuppressLint("HandlerLeak")
class TopSearchHandler extends Handler{
	final TopSearchActivity activity;
	TopSearchHandler(TopSearchActivity activity){
		this.activity=activity;
	}
	/**
	 * Every listed case ends the pull-to-refresh animation, but code 12 leaves the loading dialog
	 * alone.
	 */
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadingDialog.hide();
			activity.resultList.onRefreshComplete();
			// 把解析到的兼职数据填充到集合中
			activity.jobs.addAll((List) msg.obj);
			// 数据适配器切换数据，ListView会自动刷新
			activity.adapter.notifyDataSetChanged();
			break;
		case 11:
			activity.loadingDialog.hide();
			activity.resultList.onRefreshComplete();
			Toast.makeText(activity, "没有搜索到相关兼职信息", Toast.LENGTH_SHORT).show();
			break;
		case 12:
			activity.resultList.onRefreshComplete();
			Toast.makeText(activity, "已经全部显示完毕", Toast.LENGTH_SHORT).show();
			break;
		case 107:
			activity.loadingDialog.hide();
			activity.resultList.onRefreshComplete();
			Toast.makeText(activity.getApplicationContext(), "网络连接超时", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
