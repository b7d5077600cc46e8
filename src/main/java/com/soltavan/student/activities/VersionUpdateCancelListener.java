/*
 * Dismisses the update prompt without starting a download; the handler it holds is not used.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class VersionUpdateCancelListener implements DialogInterface.OnClickListener {
	
	final MoreVersionHandler handler;
	
	VersionUpdateCancelListener(MoreVersionHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
