/*
 * Handles the exit tap on the chat screen. When at least one message exists, it passes the newest
 * message text and the other party's name back as result code 101 and calls api.exit() before
 * finishing; with no messages it only finishes.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class ChatExitListener implements View.OnClickListener {
    final ChattingActivity activity;

    ChatExitListener(ChattingActivity chattingactivity) {
        activity = chattingactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.messages.size() > 0) {
            Intent intent = new Intent();
            // The entry at size minus one is the last one, so with 5 messages this reads index 4.
            intent.putExtra("newMsg", activity.messages.get(-1 + activity.messages.size()).getContent());
            intent.putExtra("otherName", activity.otherName);
            activity.api.exit();
            activity.setResult(101, intent);
        }
        activity.finish();
    }
}
