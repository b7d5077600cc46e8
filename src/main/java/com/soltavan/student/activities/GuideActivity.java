/*
 * Inflates three guide page layouts and passes them, in that order, together with this activity,
 * to GuidePagerAdapter, which becomes the ViewPager's adapter.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.soltavan.student.R;
import com.soltavan.student.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide pages; the start button on the last page leaves the guide.
 */
public class GuideActivity extends BaseActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		LayoutInflater inflater = LayoutInflater.from(this);
		List<View> views = new ArrayList<View>();
		// A null root means each page is inflated without a parent, so the adapter receives
		// detached views to place itself.
		views.add(inflater.inflate(R.layout.guide_view_one, null));
		views.add(inflater.inflate(R.layout.guide_view_two, null));
		views.add(inflater.inflate(R.layout.guide_view_three, null));
		ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		viewPager.setAdapter(new GuidePagerAdapter(views, this));
	}
}
