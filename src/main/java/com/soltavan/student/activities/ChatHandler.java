/*
 * Updates the chat list screen on the handler's thread from the codes posted by the loaders. -100
 * restarts loading, 1 carries the push-job list, -1 means the reply had no push data and 107 means
 * the push fetch failed. The empty text is shown only when both pushJobs and chatUsers are empty.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.soltavan.student.model.UserProfile;
import com.soltavan.student.util.DateUtils;

import java.util.List;

class ChatHandler extends Handler {
	final ChatActivity activity;

	ChatHandler(ChatActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		switch (message.what) {

		case -100:
			activity.chatUsers.clear();
			activity.loadSavedMessages();
			activity.fetchPushMessages();
			break;
		case -1:
			if (activity.pushJobs.size() == 0
					&& activity.chatUsers.size() == 0) {
				activity.emptyTextView.setVisibility(View.VISIBLE);
			} else {
				activity.emptyTextView.setVisibility(View.GONE);
			}
			MainActivity.hideOverlay();
			activity.pushLayout.setVisibility(View.GONE);
			Log.e("ChatActivity", " -1 push job size = "
					+ activity.pushJobs.size() + ", datas size = "
					+ activity.chatUsers.size());
			break;

		case 1: {
			// obj is the job list parsed by PushMessageCallback, and it replaces pushJobs instead
			// of being merged into it.
			activity.pushJobs = (List) message.obj;

			if (activity.pushJobs.size() > 0) {
				activity.pushLayout.setVisibility(View.VISIBLE);
				// The header shows the last job in the list, which is the entry at size() - 1.
				UserProfile job = activity.pushJobs.get(activity.pushJobs
						.size() - 1);
				activity.headerCountView.setText(job.getTitle());
				activity.headerNameView.setText("兼职消息推送");
				activity.headerTimeView.setText(DateUtils.getMonthDay());
				Log.e("ChatActivity", "handler 1 spu.getPushMsgCount = "
						+ activity.pushCount + ", pushJobs.size = "
						+ activity.pushJobs.size());
				// The tip appears only for a logged-in user when more jobs arrived than pushCount.
				// For example, 5 jobs with pushCount 3 show it, while 3 jobs with pushCount 3 hide
				// it.
				if (activity.pushJobs.size() > activity.pushCount
						&& activity.isLoggedIn) {
					activity.pushTipView.setVisibility(View.VISIBLE);
					MainActivity.showOverlay();
				} else {
					activity.pushTipView.setVisibility(View.GONE);
					MainActivity.hideOverlay();
				}
			}

			if (activity.pushJobs.size() == 0
					&& activity.chatUsers.size() == 0) {
				activity.emptyTextView.setVisibility(View.VISIBLE);
			} else {
				activity.emptyTextView.setVisibility(View.GONE);
			}
			break;
		}

		// The push fetch failed, so only the push header is hidden and the chat entries stay as
		// they are.
		case 107:
			activity.pushLayout.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
}
