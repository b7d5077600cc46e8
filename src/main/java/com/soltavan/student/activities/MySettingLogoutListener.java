/*
 * Logs the user out from the settings dialog: clears the flag and stored login, hides the logout
 * text, then closes the screen with result code 105 for the caller.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.view.View;

class MySettingLogoutListener implements DialogInterface.OnClickListener {
	
	final MySettingActivity activity;
	
	MySettingLogoutListener(MySettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.isLoggedIn = false;
		activity.logoutText.setVisibility(View.GONE);
		activity.preferences.clearLogin();
		dialog.dismiss();
		activity.setResult(105);
		activity.finish();
	}

}
