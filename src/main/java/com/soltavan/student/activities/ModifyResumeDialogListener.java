package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

class ModifyResumeDialogListener implements DialogInterface.OnClickListener {
	final WorkDetailHandler handler;

	ModifyResumeDialogListener(WorkDetailHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Opens profile editing for the current student with request code 25 and closes this
		// detail screen at once.
		Intent intent = new Intent(handler.activity, ModifyResumeActivity.class);
		intent.putExtra("userId", handler.activity.studentId);
		handler.activity.startActivityForResult(intent, 25);
		handler.activity.finish();
		dialog.dismiss();
	}
}
