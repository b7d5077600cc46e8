package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.soltavan.student.service.UpdateService;

/**
 * Reads versionName and updateUrl stored by MoreVersionHandler case 100, then starts UpdateService
 * and closes the dialog.
 */
class VersionUpdateConfirmListener implements DialogInterface.OnClickListener {
	
	final MoreVersionHandler handler;
	
	VersionUpdateConfirmListener(MoreVersionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent updateIntent = new Intent(handler.activity,
				UpdateService.class);
		updateIntent.putExtra("updateURL", handler.activity.versionName);
		updateIntent.putExtra("versionId",
				handler.activity.updateUrl);
		handler.activity.startService(updateIntent);
		dialog.dismiss();
	}
	
}
