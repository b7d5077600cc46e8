/*
 * Shows the job types picked in a selector as one string in ModifyResumeActivity's job-intention
 * field, joined through Validator.joinStrings.
 */
package com.soltavan.student.activities;

import java.util.List;

import com.soltavan.student.util.Validator;
import com.soltavan.student.view.OnTypesPickedListener;

class ModifyResumeTagsListener implements OnTypesPickedListener {

	final ModifyResumeActivity activity;

	ModifyResumeTagsListener(ModifyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTypesPicked(List<String> types) {
		activity.jobIntentionText.setText(Validator.joinStrings(types));
	}

}
