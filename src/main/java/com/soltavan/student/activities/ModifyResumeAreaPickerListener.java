/*
 * Receives a province, city and district choice and copies each part into the matching text view
 * of ModifyResumeActivity.
 */
package com.soltavan.student.activities;

import android.util.Log;

import com.soltavan.student.view.AreaSelectListener;

/**
 * Same effect as ModifyResumeFieldsListener: logs the area, then fills the form's province, city
 * and district fields.
 */
class ModifyResumeAreaPickerListener implements AreaSelectListener {
	
	final ModifyResumeActivity activity;
	
	ModifyResumeAreaPickerListener(ModifyResumeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAreaSelected(String province, String city, String district) {
		// The three parts are concatenated with no separator, so the log shows one joined string.
		Log.e("ModifyResumeActivity", province + city + district);
		activity.provinceText.setText(province);
		activity.cityText.setText(city);
		activity.districtText.setText(district);
	}

}
