/*
 * Shows the outcome of a password change on NewPasswordActivity; on success (100) it opens
 * LoginActivity with the isFromNewPwdAty flag set, while 101 and 107 only show toasts.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class NewPasswordHandler extends Handler {

	final NewPasswordActivity activity;

	NewPasswordHandler(NewPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
			Intent loginIntent = new Intent(activity, LoginActivity.class);
			loginIntent.putExtra("isFromNewPwdAty", true);
			// This activity is not finished here, so it stays on the back stack beneath the login
			// screen.
			activity.startActivity(loginIntent);
			break;

		case 101:
			Toast.makeText(activity, "修改失败", Toast.LENGTH_SHORT).show();
			break;

		case 107:
			Toast.makeText(activity, "网路连接超时", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

}
