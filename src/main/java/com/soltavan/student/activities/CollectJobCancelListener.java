/*
 * Handles the negative button of the favourite confirmation dialog by clearing the activity's
 * favourite check box and closing the dialog, so no favourite request is sent.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class CollectJobCancelListener implements DialogInterface.OnClickListener {
	final CollectCheckListener collectListener;

	CollectJobCancelListener(CollectCheckListener collectListener) {
		this.collectListener = collectListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Declining unchecks the box. This calls the check listener again, which does nothing when
		// unchecked.
		collectListener.activity.favoriteCheckBox.setChecked(false);
		dialog.dismiss();
	}
}
