/*
 * Positive button of the login prompt: it starts LoginActivity with the login flag set, then
 * dismisses the dialog, and no result is awaited.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

class TucaoLoginDialogListener implements DialogInterface.OnClickListener {
	final TucaoActivity activity;
	TucaoLoginDialogListener(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		Intent intent = new Intent(activity, LoginActivity.class);
		intent.putExtra("login", true);
		activity.startActivity(intent);
		arg0.dismiss();
	}
}
