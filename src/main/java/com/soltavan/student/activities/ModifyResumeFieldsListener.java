/*
 * Copies a picked province, city and district into the three matching text views of
 * ModifyResumeActivity, logging them first.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.view.AreaSelectListener;

class ModifyResumeFieldsListener implements AreaSelectListener {

	final ModifyResumeActivity activity;

	ModifyResumeFieldsListener(ModifyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAreaSelected(String province, String city, String district) {
		// The log entry joins the three parts with no separator between them.
		Log.e("ModifyResumeActivity", province + city + district);
		activity.provinceText.setText(province);
		activity.cityText.setText(city);
		activity.districtText.setText(district);
	}
	
}
