/*
 * Positive button of the cancel-enrollment dialog: it calls cancelEnrollment on the activity and
 * then closes the dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
	final WorkDatailActivity activity;

	ConfirmDialogListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.cancelEnrollment();
		dialog.dismiss();
	}
}
