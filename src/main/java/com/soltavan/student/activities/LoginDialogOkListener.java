/*
 * Positive button of the login prompt: opens LoginActivity with the login extra set to true, then
 * dismisses the dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

class LoginDialogOkListener implements DialogInterface.OnClickListener {
	
	final CompanyInfoActivity activity;
	
	LoginDialogOkListener(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("login", true);
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
