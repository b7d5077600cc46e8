/*
 * Dialog button that opens the login screen with the "login" extra set to true and then dismisses
 * the dialog; the detail activity stays open underneath.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectListener implements DialogInterface.OnClickListener {
	final WorkDatailActivity activity;

	LoginRedirectListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("login", true);
		activity.startActivity(intent);
		dialog.dismiss();
	}
}
