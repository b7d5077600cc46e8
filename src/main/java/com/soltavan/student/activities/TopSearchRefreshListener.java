/*
 * Pages the search results. Pulling down clears the list and reloads from offset 0, pulling up
 * advances the offset by 10, and both pass the offset to loadJobs.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class TopSearchRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
	
	final TopSearchActivity activity;
	
	TopSearchRefreshListener(TopSearchActivity activity){
		this.activity=activity;
	}
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		activity.jobs.clear();
		activity.adapter.notifyDataSetChanged();
		activity.pageIndex=0;
		activity.loadJobs(activity.pageIndex);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		activity.pageIndex=activity.pageIndex+10;
		activity.loadJobs(activity.pageIndex);
	}
	
}
