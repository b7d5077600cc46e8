/*
 * Keeps MyCollectionActivity's tab highlight in step with swipes by passing each newly selected
 * page index to setSelectedTab; scroll progress and scroll-state changes are ignored.
 */
package com.soltavan.student.activities;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class MyCollectionPageChangeListener implements OnPageChangeListener {

	final MyCollectionActivity activity;

	MyCollectionPageChangeListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
		activity.setSelectedTab(pos);
	}

}
