/*
 * Pages the detail list 10 rows at a time. Pull-down empties the list and loads from offset 0;
 * pull-up moves the offset forward and loads the next page.
 */
package com.soltavan.student.activities;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CheckInDetail detail;

    DetailRefreshListener(CheckInDetail checkindetail) {
        detail = checkindetail;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        detail.page = 0;
        detail.items.clear();
        detail.adapter.notifyDataSetChanged();
        detail.loadPage(0);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        // For example, an offset of 20 becomes 30. A failed load steps it back to 20.
        detail.page = 10 + detail.page;
        detail.loadPage(detail.page);
    }
}
