/*
 * Reloads the ranking on a pull in either direction and schedules the matching done task to end
 * the refresh indicator after a fixed 1000 ms, whether or not loading has finished.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PeopleListRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

	final PeopleListActivity activity;
	
	PeopleListRefreshListener(PeopleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase refreshView) {
		activity.loadPeople();
		activity.talentList.postDelayed(
				new PeopleListPullDownDoneTask(this), 1000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.loadPeople();
		activity.talentList.postDelayed(
				new PeopleListPullUpDoneTask(this), 1000);
	}

}
