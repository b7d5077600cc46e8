/*
 * Closes PeopleListActivity when its back view is clicked; no result code is set.
 */
package com.soltavan.student.activities;

import android.view.View;

class PeopleListBackListener implements View.OnClickListener {
	
	final PeopleListActivity activity;
	
	PeopleListBackListener(PeopleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
