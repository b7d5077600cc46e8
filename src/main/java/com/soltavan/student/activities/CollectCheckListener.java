/*
 * Reacts to the favourite checkbox. Without a logged-in student, the box is reset and a login
 * prompt is shown. Otherwise, checking the box opens a confirmation dialog whose buttons decide
 * what happens next.
 */
package com.soltavan.student.activities;

import android.widget.CompoundButton;

import com.soltavan.student.view.DialogBuilder;
import com.soltavan.student.view.ThemedDialog;

class CollectCheckListener implements CompoundButton.OnCheckedChangeListener {
	final WorkDatailActivity activity;

	CollectCheckListener(WorkDatailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// A studentId equal to the text "null" is treated as not logged in.
		if (activity.studentId.equals("null")) {
			activity.favoriteCheckBox.setChecked(false);
			activity.showLoginPrompt();
		} else if (isChecked) {
			DialogBuilder dialog = new DialogBuilder(activity);
			dialog.setMessage("确定收藏");
			dialog.setPositiveButton("确定", new CollectJobConfirmListener(this));
			dialog.setNegativeButton("取消", new CollectJobCancelListener(this));
			ThemedDialog mDialog = dialog.create();
			// Back and outside touches cannot dismiss the dialog, so one of its two buttons must
			// decide.
			mDialog.setCancelable(false);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.show();
		}
	}
}
