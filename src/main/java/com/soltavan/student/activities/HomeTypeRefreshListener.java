/*
 * Handles paging for HomeTypeActivity: pulling down reloads from offset 0, and pulling up asks for
 * the next block of ten.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomeTypeRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

    final HomeTypeActivity activity;

    HomeTypeRefreshListener(HomeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.pageIndex = 0;//重置数据
        activity.jobs.clear();
        // Telling the adapter about the cleared list before the request removes the old rows right
        // away.
        activity.jobAdapter.notifyDataSetChanged();
        activity.requestJobs(0, activity.selectedTypes);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageIndex is an item offset in steps of 10, e.g. 0, 10, 20. HomeTypeRequestCallback
        // steps it back when a request fails.
        activity.pageIndex += 10;
        activity.requestJobs(activity.pageIndex, activity.selectedTypes);
    }
}
