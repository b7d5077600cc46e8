package com.soltavan.student.activities;

import android.support.v4.a.ae;
import android.support.v4.a.l;
import android.support.v4.a.v;

class MyCollectionPagerAdapter extends ae {

	final MyCollectionActivity activity;

	public MyCollectionPagerAdapter(MyCollectionActivity activity, v fragmentManager) {
		super(fragmentManager);
		this.activity = activity;
	}

	/**
	 * Casts each fragments entry to l; with b fixed at 2, fragments needs entries 0 and 1.
	 */
	@Override
	public l a(int pos) {
		return (l) activity.fragments.get(pos);
	}

	@Override
	public int b() {
		return 2;
	}

}
