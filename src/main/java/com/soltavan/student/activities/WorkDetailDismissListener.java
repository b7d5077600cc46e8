/*
 * Dialog button handler on the job detail screen that only dismisses its dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class WorkDetailDismissListener implements DialogInterface.OnClickListener{
	final WorkDatailActivity activity;
	WorkDetailDismissListener(WorkDatailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
