/*
 * Reloads MyWorkActivity's list on a pull in either direction: it empties the items, redraws,
 * requests the same work type again, then schedules a task to end the refresh indicator.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyWorkRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final MyWorkActivity activity;

	MyWorkRefreshListener(MyWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		activity.workItems.clear();
		activity.workAdapter.notifyDataSetChanged();
		activity.loadMyWork(activity.workType);
		// The 1000 ms delay does not wait for the request, so the indicator can stop before new
		// data arrives.
		activity.workList.postDelayed(new MyWorkPullDownDoneTask(this), 1000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.workItems.clear();
		activity.workAdapter.notifyDataSetChanged();
		activity.loadMyWork(activity.workType);
		activity.workList.postDelayed(new MyWorkPullUpDoneTask(this), 1000);
	}

}
