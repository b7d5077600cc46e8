/*
 * Dispatches clicks on MoreActivity's rows by comparing the clicked view with each stored layout:
 * back closes the screen, update starts a version check with the current version name, and
 * feedback opens SuggationActivity.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class MoreClickListener implements View.OnClickListener {

	final MoreActivity activity;

	MoreClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view == activity.backLayout) {
			activity.finish();

		} else if (view == activity.updateLayout) {
			activity.checkUpdate(activity.getVersionName());

		} else if (view == activity.feedbackLayout) {
			Intent feedbackIntent = new Intent(activity, SuggationActivity.class);
			activity.startActivity(feedbackIntent);
		}
	}

}
