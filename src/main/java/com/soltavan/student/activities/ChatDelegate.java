/*
 * Receives chat SDK callbacks and logs each offline or live message, then forwards it to the
 * activity's onMessageReceived.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;

import java.util.List;

class ChatDelegate extends GotyeDelegate {
	final ChatActivity activity;

	ChatDelegate(ChatActivity activity) {
		this.activity = activity;
	}

	public void onGetMessageList(int code, List<GotyeMessage> msgList) {
		Log.e("ChatListFragment", "get offline message list code = " + code);
		// A null or empty offline list does nothing, so the overlay is shown only once, after at
		// least one offline message was forwarded.
		if (msgList != null && msgList.size() > 0) {
			for (int i = 0; i < msgList.size(); i++) {
				Log.e("ChatListFragment", "get offline message " + i
						+ " other = " + msgList.get(i).getSender().getName()
						+ ", text = " + msgList.get(i).getText());
				activity.onMessageReceived(msgList.get(i));
			}

			MainActivity.showOverlay();
		}
	}

	public void onReceiveMessage(GotyeMessage message) {
		activity.onMessageReceived(message);
		Log.e("ChatListFragment", "chat list data size = "
				+ activity.chatUsers.size());
	}
}
