/*
 * Handles the dialog's cancel choice by dismissing the dialog; the activity it holds is left
 * untouched.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class MySettingCancelListener implements DialogInterface.OnClickListener {
	
	final MySettingActivity activity;
	
	MySettingCancelListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
