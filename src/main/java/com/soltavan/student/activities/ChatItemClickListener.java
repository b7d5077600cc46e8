/*
 * Opens the conversation for a tapped list entry. The entry is passed through userSettings under
 * "chatData", and its unread state is passed as an intent extra.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;


class ChatItemClickListener implements AdapterView.OnItemClickListener {
	final ChatActivity activity;

	ChatItemClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(activity, ChattingActivity.class);
		activity.userSettings.putItem("chatData",
				activity.chatUsers.get(position));
		intent.putExtra("isNewMessage", activity.chatUsers.get(position)
				.isUnread());
		// Saved before starting, so the row index is still available when the result for request
		// code 100 comes back.
		activity.selectedIndex = position;
		activity.startActivityForResult(intent, 100);
	}
}
