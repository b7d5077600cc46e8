/*
 * Pull-to-refresh on the work detail clears the message list, reloads the board, the job detail
 * and the student info check, and ends the refresh one second later.
 */
package com.soltavan.student.activities;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WorkDetailRefreshListener implements
		PullToRefreshBase.OnRefreshListener<ScrollView> {
	final WorkDatailActivity activity;

	WorkDetailRefreshListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	public void onRefresh(
			PullToRefreshBase<ScrollView> arg0) {
		activity.messageList.clear();
		// The adapter is notified right after clearing, so the list shows empty until the board
		// reload fills it.
		activity.listAdapter.notifyDataSetChanged();
		activity.loadMessageBoard();
		activity.loadJobDetail();
		activity.checkStudentInfo();
		activity.pullRefreshScrollView
				.postDelayed(new WorkDetailRefreshCompleteTask(this), 1000L);
	}
}
