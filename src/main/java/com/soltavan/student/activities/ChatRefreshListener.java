/*
 * Pull-to-refresh on the chat list clears both pushJobs and chatUsers, reloads push and saved
 * messages, and ends the refresh animation half a second later.
 */
package com.soltavan.student.activities;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ChatRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final ChatActivity activity;

	ChatRefreshListener(ChatActivity activity) {
		this.activity = activity;
	}

	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.chatUsers.clear();
		activity.pushJobs.clear();
		activity.fetchPushMessages();
		activity.loadSavedMessages();
		activity.chatAdapter.notifyDataSetChanged();
		// The 500 ms delay is fixed and is not tied to the loads finishing.
		activity.refreshLayout.postDelayed(new ChatRefreshCompleteTask(this),
				500L);
	}
}
