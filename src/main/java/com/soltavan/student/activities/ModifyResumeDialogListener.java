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
		// Opens profile editing for the current student with request code 25. The detail stays
		// open, so the saved result (25) reaches its onActivityResult.
		Intent intent = new Intent(handler.activity, ModifyResumeActivity.class);
		intent.putExtra("userId", handler.activity.studentId);
		handler.activity.startActivityForResult(intent, 25);
		dialog.dismiss();
	}
}
