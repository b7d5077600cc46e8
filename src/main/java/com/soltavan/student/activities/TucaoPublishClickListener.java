/*
 * Handles the publish button on the roast list. Logged-in users go to ReleaseTucaoActivity under
 * request code 100, and everyone else gets the login dialog.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class TucaoPublishClickListener implements View.OnClickListener {
	final TucaoActivity activity;
	TucaoPublishClickListener(TucaoActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View arg0) {
		// 首先判断当前用户是否已经登陆了，如果登陆了则跳转到发布吐槽，没登陆先提示登陆
		if (activity.userInfo.isLogin()) {
			Intent intent = new Intent(activity, ReleaseTucaoActivity.class);
			activity.startActivityForResult(intent, 100);
		} else {
			activity.showLoginDialog();
		}
	}

}
