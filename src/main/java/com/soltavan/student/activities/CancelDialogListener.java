/*
 * Dialog button listener that only dismisses the dialog; the activity it holds is never read in
 * onClick.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final WorkDatailActivity activity;

	CancelDialogListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
