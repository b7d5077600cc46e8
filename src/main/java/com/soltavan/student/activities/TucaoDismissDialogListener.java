/*
 * Dialog button handler for the roast list screen that only dismisses the dialog it belongs to.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class TucaoDismissDialogListener implements DialogInterface.OnClickListener {
	final TucaoActivity activity;
	TucaoDismissDialogListener(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
	}

}
