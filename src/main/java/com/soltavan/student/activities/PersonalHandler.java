/*
 * Applies a nickname change on PersonalActivity: code 1 shows the new name from the message and
 * saves it into the stored login, keeping id, student number and school; code 0 shows a failure
 * toast.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soltavan.student.util.UserSession;

class PersonalHandler extends Handler {

	final PersonalActivity activity;

	PersonalHandler(PersonalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			activity.nickNameView.setText((String) msg.obj);
			UserSession session = new UserSession(activity);
			session.loadLogin();
			session.saveLogin(session.getStudentId(),
					session.getStudentNum(), session.getSchool(),
					(String) msg.obj);

		} else if (msg.what == 0) {
			Toast.makeText(activity, "修改昵称失败", Toast.LENGTH_SHORT).show();
		}
	}

}
