/*
 * One listener serves two views: tapping bindLayout closes the screen, and the confirm button
 * sends the contents of the two text fields to bindAccount.
 */
package com.soltavan.student.activities;

import android.view.View;

class WeChatClickListener implements View.OnClickListener {
	final WeChatActivity activity;
	WeChatClickListener(WeChatActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		if (v == activity.bindLayout) {
			activity.finish();
		} else if (v == activity.confirmButton) {
			// 确定按钮被点击
			activity.bindAccount(activity.accountInput.getText().toString(),
					activity.confirmInput.getText().toString());
		}
	}

}
