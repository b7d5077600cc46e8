/*
 * Applies the resume screen's message codes on the handler's thread: 100 saves the edited login
 * fields and closes with result 25, 102 stores the school names, and 101, 103 and 107 only show
 * toasts.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

import com.soltavan.student.util.UserSession;

class ModifyResumeHandler extends Handler {

	final ModifyResumeActivity activity;

	ModifyResumeHandler(ModifyResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			Toast.makeText(activity, "修改简历成功", Toast.LENGTH_SHORT).show();
			// Loading first keeps the stored student id, since only phone, school and nickname are
			// replaced from the form.
			UserSession session = new UserSession(activity);
			session.loadLogin();
			session.saveLogin(session.getStudentId(), activity.phoneEdit
					.getText().toString(), activity.schoolText.getText()
					.toString(), activity.nicknameEdit.getText().toString());
			// Result code 25 is what the calling screen receives; it has to be set before finish()
			// to be delivered.
			activity.setResult(25);
			activity.finish();
			break;

		case 101:
			Toast.makeText(activity, "修改简历失败", Toast.LENGTH_SHORT).show();
			break;

		case 102:
			activity.schoolNames = (List<String>) msg.obj;
			break;

		case 103:
			Toast.makeText(activity, "获取学校列表失败", Toast.LENGTH_SHORT).show();
			break;

		case 107:
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

}
