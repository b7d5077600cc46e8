/*
 * Send button handler that passes the input field's current text to sendTextMessage; the field is
 * not cleared here.
 */
package com.soltavan.student.activities;

import android.view.View;

class ChattingSendListener implements View.OnClickListener {
	final ChattingActivity activity;

	ChattingSendListener(ChattingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.sendTextMessage(activity.inputEdit.getText().toString());
	}
}
