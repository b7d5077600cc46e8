package com.soltavan.student.activities;

import android.content.DialogInterface;

class DeleteMessageConfirmListener implements
		DialogInterface.OnClickListener {
	final ChatItemLongClickListener parent;
	final int position;

	DeleteMessageConfirmListener(ChatItemLongClickListener listener,
			int position) {
		parent = listener;
		this.position = position;
	}

	/**
	 * Database records are deleted by the entry's user and peer names before the row is removed,
	 * while position still indexes it. If the list changes while the dialog is open, position can
	 * shift.
	 */
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.database.deleteMessages(parent.activity.currentUser,
				parent.activity.chatUsers.get(position).getOtherName());
		parent.activity.database.deleteChatting(parent.activity.chatUsers.get(position)
				.getUserName(),
				parent.activity.chatUsers.get(position).getOtherName());
		parent.activity.chatUsers.remove(position);
		parent.activity.chatAdapter.notifyDataSetChanged();
		dialog.dismiss();
	}
}
