/*
 * Forwards every click on the view it is attached to into the activity's collectCompany call.
 */
package com.soltavan.student.activities;

import android.view.View;

class CompanyInfoCollectListener implements View.OnClickListener {
	
	final CompanyInfoActivity activity;
	
	CompanyInfoCollectListener(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		// The clicked view is ignored, so one instance can serve several views.
		activity.collectCompany();
	}

}
