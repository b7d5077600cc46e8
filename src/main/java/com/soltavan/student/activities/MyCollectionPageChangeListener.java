package com.soltavan.student.activities;

import android.support.v4.view.cg;

/**
 * Only the single-int callback acts, passing the position to setSelectedTab; the others are empty.
 */
class MyCollectionPageChangeListener implements cg {

	final MyCollectionActivity activity;

	MyCollectionPageChangeListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int state) {
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void a(int pos) {
		activity.setSelectedTab(pos);
	}

}
