/*
 * Closes MyWorkActivity when the back view is clicked, without setting any result code.
 */
package com.soltavan.student.activities;

import android.view.View;

class MyWorkBackListener implements View.OnClickListener {
	
	final MyWorkActivity activity;
	
	MyWorkBackListener(MyWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
