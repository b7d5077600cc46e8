/*
 * Cancel button of a job detail dialog; it only dismisses the dialog and leaves the screen's state
 * untouched.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class WorkDetailCancelListener implements DialogInterface.OnClickListener {
	final WorkDatailActivity activity;
	WorkDetailCancelListener(WorkDatailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
