/*
 * Negative button of the delete-company dialog. It only dismisses the dialog, so nothing is
 * removed.
 */
package com.soltavan.student.collect;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final CollectCompanyFragment fragment;

	CancelListener(CollectCompanyFragment collectcompanyfragment) {
		fragment = collectcompanyfragment;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}
}
