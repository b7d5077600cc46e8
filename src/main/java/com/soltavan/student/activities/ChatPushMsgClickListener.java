/*
 * Opens the push-message list from the chat screen when the bound view is tapped, and expects a
 * result back under request code 120.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class ChatPushMsgClickListener implements View.OnClickListener {
	final ChatActivity activity;
	ChatPushMsgClickListener(ChatActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PushMsgListActivity.class);
		activity.startActivityForResult(intent, 120);
	}
}
