/*
 * Routes clicks on CompanyInfoActivity's views by id. Back closes the screen, collect calls
 * collectCompany, and published jobs opens PublishedJobs.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

import com.soltavan.student.R;

class CompanyInfoClickListener implements View.OnClickListener {
	
	final CompanyInfoActivity activity;
	
	CompanyInfoClickListener(CompanyInfoActivity context) {
		activity = context;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = null;
		
		switch (v.getId()) {
		
		case R.id.back:
			activity.finish();
			break;
			
		case R.id.collect:
			activity.collectCompany();
			break;
			
		case R.id.published_jobs:
			intent = new Intent(activity, PublishedJobs.class);
			// The company id travels under the company_id key for PublishedJobs to read.
			intent.putExtra("company_id", activity.companyId);
			activity.startActivity(intent);
			break;
			
		default:
			break;
		}
	}

}
