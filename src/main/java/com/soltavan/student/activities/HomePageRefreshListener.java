/*
 * Pull-to-refresh handler for the home page. It empties jobs, banner views and advertisements,
 * notifies both adapters, restarts both loads and cancels pending banner scrolls.
 * RefreshCompleteTask then ends the refresh indicator after one second.
 */
package com.soltavan.student.activities;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HomePageRefreshListener implements PullToRefreshBase.OnRefreshListener{

    final HomePageActivity activity;

    HomePageRefreshListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        activity.jobs.clear();
        activity.bannerViews.clear();
        activity.advertisements.clear();
        activity.jobAdapter.notifyDataSetChanged();
        activity.bannerAdapter.notifyDataSetChanged();
        activity.loadJobs();
        activity.loadAdvertisements();
        activity.scrollHandler.removeMessages(-1);
        activity.pullRefreshScrollView.postDelayed(new RefreshCompleteTask(this), 1000);
    }
}
