/*
 * Reaches MoreActivity only through the MoreVersionHandler it holds, so it is built by that
 * handler once the update fields are set.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.soltavan.student.service.UpdateService;

/**
 * Reads updateUrl and updateVersion stored by MoreVersionHandler case 100, then starts UpdateService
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
		// The values are read at click time, so they reflect the latest version check rather than
		// the state when the dialog was built.
		updateIntent.putExtra("updateURL", handler.activity.updateUrl);
		updateIntent.putExtra("versionId",
				handler.activity.updateVersion);
		handler.activity.startService(updateIntent);
		dialog.dismiss();
	}
	
}
