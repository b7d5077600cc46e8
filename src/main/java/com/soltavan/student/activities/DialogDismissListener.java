/*
 * Dialog button listener that only dismisses the dialog. The CompanyInfoActivity it holds is never
 * read here.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final CompanyInfoActivity activity;
	
	DialogDismissListener(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}

}
