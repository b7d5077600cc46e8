/*
 * Drives paging for PublishedJobs. Pull-down clears the list and reloads from offset 0, while
 * pull-up moves pageIndex forward by 10 and loads that offset.
 */
package com.soltavan.student.activities;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PublishedJobsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    PublishedJobsRefreshListener(PublishedJobs activity) {
        super();
        this.activity = activity;
    }

    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The adapter is notified right after clearing, so the list never shows rows the backing
        // list no longer holds.
        activity.jobs.clear();
        activity.jobAdapter.notifyDataSetChanged();
        activity.pageIndex = 0;
        activity.loadJobs(0);
    }

    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageIndex moves forward before the request is made; PublishedJobsCallback steps it back
        // if the request fails.
        activity.pageIndex = activity.pageIndex + 10;
        activity.loadJobs(activity.pageIndex);
    }

    final PublishedJobs activity;
}
