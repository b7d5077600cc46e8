/*
 * Click handler that closes the work detail screen by finishing its activity.
 */
package com.soltavan.student.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final WorkDatailActivity activity;

	FinishClickListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.finish();
	}
}
