/*
 * Backs MyCollectionActivity's ViewPager with the fragments list the activity owns; the adapter
 * creates no fragments itself, and a page position is simply an index into that list.
 */
package com.soltavan.student.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MyCollectionPagerAdapter extends FragmentPagerAdapter {

	final MyCollectionActivity activity;

	public MyCollectionPagerAdapter(MyCollectionActivity activity, FragmentManager fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	/**
	 * With getCount fixed at 2, fragments needs entries 0 and 1.
	 */
	@Override
	public Fragment getItem(int pos) {
		return activity.fragments.get(pos);
	}

	@Override
	public int getCount() {
		return 2;
	}

}
