/*
 * OK button of the delete-company dialog. It starts the server removal for the stored list index
 * and closes the dialog; the row leaves the list only when the success reply is handled.
 */
package com.soltavan.student.collect;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final CollectCompanyFragment fragment;
	final int position;

	DeleteConfirmListener(CollectCompanyFragment collectcompanyfragment,
			int position) {
		fragment = collectcompanyfragment;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		fragment.removeCompany(position);
		dialoginterface.dismiss();
	}
}
