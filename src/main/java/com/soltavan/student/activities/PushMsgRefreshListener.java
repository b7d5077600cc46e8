/*
 * Pull-to-refresh handler for PushMsgListActivity. It empties the message list, notifies the
 * adapter, and then calls loadMessages, so the reload always starts from an empty list.
 */
package com.soltavan.student.activities;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PushMsgRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    PushMsgRefreshListener(PushMsgListActivity activity) {
        super();
        this.activity = activity;
    }

    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.messages.clear();
        activity.msgAdapter.notifyDataSetChanged();
        activity.loadMessages();
    }

    final PushMsgListActivity activity;
}
