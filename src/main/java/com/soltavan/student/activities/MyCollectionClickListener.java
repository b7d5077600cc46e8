package com.soltavan.student.activities;

import android.view.View;

class MyCollectionClickListener implements View.OnClickListener {
	
	final MyCollectionActivity activity;
	
	MyCollectionClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Indices 0 and 1 are the positions the pager adapter reads from fragments; backLayout
		// closes the screen instead.
		if (view == activity.backLayout) {
			activity.finish();
			
		} else if (view == activity.jobTabLayout) {
			activity.setSelectedTab(0);
			
		} else if (view == activity.companyTabLayout) {
			activity.setSelectedTab(1);
		}
	}

}
