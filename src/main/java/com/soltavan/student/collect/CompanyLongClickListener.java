/*
 * Turns a long press on the company list into the delete confirmation. It lowers the adapter
 * position by one to get the list index.
 */
package com.soltavan.student.collect;

import android.view.View;
import android.widget.AdapterView;

class CompanyLongClickListener implements AdapterView.OnItemLongClickListener {

	final CollectCompanyFragment fragment;

	CompanyLongClickListener(CollectCompanyFragment collectcompanyfragment) {
		fragment = collectcompanyfragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		fragment.confirmDelete(position - 1);
		// Returning true consumes the press, so no normal item click follows.
		return true;
	}
}
