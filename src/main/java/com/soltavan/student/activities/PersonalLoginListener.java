/*
 * Opens LoginActivity from a dialog choice with request code 1000, so the login result returns to
 * PersonalActivity under that code, then dismisses the dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

class PersonalLoginListener implements DialogInterface.OnClickListener {

	final PersonalActivity activity;
	
	PersonalLoginListener(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent loginIntent = new Intent(activity, LoginActivity.class);
		activity.startActivityForResult(loginIntent, 1000);
		dialog.dismiss();
	}

}
