/*
 * Opens a student's resume when an avatar in the contacted group is selected. Each avatar's view
 * id is a student id, and it is passed as the "userId" extra.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PersonalResumeOpenListener implements
		RadioGroup.OnCheckedChangeListener {
	final WorkDatailActivity activity;

	PersonalResumeOpenListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		Intent intent = new Intent(activity, PersonalResumeActivity.class);
		intent.putExtra("userId", checkedId + "");

		RadioButton radio = (RadioButton) group.findViewById(checkedId);
		// The button is unchecked so the same avatar can be selected again later.
		radio.setChecked(false);

		activity.startActivity(intent);
	}
}
