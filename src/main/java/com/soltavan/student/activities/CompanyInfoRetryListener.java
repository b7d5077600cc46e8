package com.soltavan.student.activities;

import android.view.View;

class CompanyInfoRetryListener implements View.OnClickListener {
	
	final CompanyInfoActivity activity;
	
	CompanyInfoRetryListener(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
		activity.collectCompany();
	}

}
