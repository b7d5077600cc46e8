/*
 * Updates MyWorkActivity's list from work-list results: 100 appends the received profiles, while
 * 101 and 107 refresh the adapter and empty text, with 107 also showing a timeout toast.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import java.util.List;

import com.soltavan.student.model.UserProfile;

class MyWorkHandler extends Handler {
	
	final MyWorkActivity activity;
	
	MyWorkHandler(MyWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			activity.loadingView.setVisibility(View.GONE);
			// Items are appended, not replaced; MyWorkRefreshListener clears workItems before each
			// reload so rows are not duplicated.
			activity.workItems.addAll((List<UserProfile>) msg.obj);
			if (activity.workItems.size() > 0) {
				// With rows present the empty text is removed from the list; with none it becomes
				// the list's empty view instead.
				activity.workList.removeView(activity.emptyText);
				activity.workAdapter.notifyDataSetChanged();
			} else {
				activity.updateEmptyText();
				activity.workList.setEmptyView(activity.emptyText);
			}
			break;

		case 101:
			activity.loadingView.setVisibility(View.GONE);
			activity.workAdapter.notifyDataSetChanged();
			activity.updateEmptyText();
			break;

		case 107:
			activity.workAdapter.notifyDataSetChanged();
			activity.updateEmptyText();
			activity.loadingView.setVisibility(View.GONE);
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

}
