/*
 * Closes AboutActivity whenever the view this listener is attached to is clicked.
 */
package com.soltavan.student.activities;

import android.view.View;

class AboutCloseListener implements View.OnClickListener {
	
	final AboutActivity activity;
	
	AboutCloseListener(AboutActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		
		activity.finish();
	}

}
