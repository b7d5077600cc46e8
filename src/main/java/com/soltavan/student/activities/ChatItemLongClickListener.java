/*
 * A long press on a chat entry asks for confirmation before deleting it. The confirm listener
 * receives the row position, while the cancel listener only dismisses the dialog.
 */
package com.soltavan.student.activities;

import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.view.DialogBuilder;

class ChatItemLongClickListener implements
		AdapterView.OnItemLongClickListener {
	final ChatActivity activity;

	ChatItemLongClickListener(ChatActivity activity) {
		this.activity = activity;
	}

	public boolean onItemLongClick(AdapterView<?> parent,
			View view, int position, long id) {
		DialogBuilder dialog = new DialogBuilder(activity);
		dialog.setMessage("删除该消息");
		dialog.setPositiveButton("确定", new DeleteMessageConfirmListener(this,
				position));
		dialog.setNegativeButton("取消", new DeleteMessageCancelListener(this));
		dialog.create().show();
		// Returning true consumes the long press, so no item click follows it.
		return true;
	}
}
