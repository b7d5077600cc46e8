/*
 * Forwards taps on the apply container to WorkDatailActivity.onClick, passing applyButton as the
 * view, so both routes reach the same handling branch.
 */
package com.soltavan.student.activities;

import android.view.View;

/**
 * A tap on the container of the apply button acts as a tap on the button.
 */
class ApplyLayoutClickListener implements View.OnClickListener {
	final WorkDatailActivity activity;

	ApplyLayoutClickListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.onClick(activity.applyButton);
	}
}
