/*
 * Negative button of the delete-message dialog; it only dismisses, leaving the chat entry and its
 * stored messages untouched.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class DeleteMessageCancelListener implements DialogInterface.OnClickListener {
	final ChatItemLongClickListener parent;

	DeleteMessageCancelListener(ChatItemLongClickListener listener) {
		parent = listener;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
