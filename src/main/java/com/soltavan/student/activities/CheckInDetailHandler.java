/*
 * Applies the results of a CheckInDetail load to its screen, keyed by msg.what. Each known code
 * first hides the loading dialog and ends the pull-to-refresh state.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

class CheckInDetailHandler extends Handler {
	
	final CheckInDetail activity;
	
	CheckInDetailHandler(CheckInDetail context) {
		activity = context;
	}

	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		
		case 1:
			activity.loadingDialog.hide();
			activity.listView.onRefreshComplete();
			// Code 1 carries a List in obj. Its entries are appended to items, so successive pages
			// accumulate before the adapter redraws.
			activity.items.addAll((List) msg.obj);
			activity.adapter.notifyDataSetChanged();
			break;
			
		case -1:
			activity.loadingDialog.hide();
			activity.listView.onRefreshComplete();
			// Code -1 sets the no-data text even when items already holds entries.
			activity.emptyView.setText("暂无数据");
			break;
			
		case 107:
			activity.loadingDialog.hide();
			activity.listView.onRefreshComplete();
			// On timeout the empty text is set only when nothing has loaded yet. The toast shows
			// either way.
			if (activity.items.size() == 0) {
				activity.emptyView.setText("暂无数据");
			}
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			break;
			
		case 2:
			activity.loadingDialog.hide();
			activity.listView.onRefreshComplete();
			// Code 2 adds no items and only reports that everything has loaded.
			Toast.makeText(activity, "已全部加载完毕", Toast.LENGTH_SHORT).show();
			break;
			
		default:
			break;
		}
	}

}
