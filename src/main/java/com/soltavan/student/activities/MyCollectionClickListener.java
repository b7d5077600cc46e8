package com.soltavan.student.activities;

import android.view.View;

class MyCollectionClickListener implements View.OnClickListener {
	
	final MyCollectionActivity activity;
	
	MyCollectionClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Indices 0 and 1 are the positions the pager adapter reads from fragments; jobTabLayout
		// closes the screen instead.
		if (view == activity.jobTabLayout) {
			activity.finish();
			
		} else if (view == activity.schoolTabLayout) {
			activity.setSelectedTab(0);
			
		} else if (view == activity.thirdTabLayout) {
			activity.setSelectedTab(1);
		}
	}

}
