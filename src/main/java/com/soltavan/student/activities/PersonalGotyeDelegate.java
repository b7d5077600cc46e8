/*
 * Reacts to chat SDK events for PersonalActivity. After login it saves the chat user name, and
 * when the result code is not 5 it logs out and logs in again with the student number. If the chat
 * user has no icon, it uploads a locally saved avatar. Incoming messages go to the activity and
 * also raise MainActivity's overlay.
 */
package com.soltavan.student.activities;

import android.os.Environment;
import android.util.Log;

import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.soltavan.student.util.SettingsStore;

class PersonalGotyeDelegate extends GotyeDelegate {

	public void onLogin(int code, GotyeUser user) {
		Log.e("ChatActivity", "GotyeAPI onLogin result code... = " + code + ", user = " + user.getName());
		// The name is saved before the result code is checked, so it is stored even when the login
		// is repeated.
		SettingsStore store = new SettingsStore(activity, "preference_user");
		store.setUserChattingName(user.getName());
		if (code != 5) {
			activity.gotyeApi.logout();
			activity.gotyeApi.login(activity.userSession.getStudentNum(), null);
		}

		// the chat user has no icon yet: upload the locally stored avatar
		if (user.getIcon() == null) {
			Log.e("PersonalActivity", "GotyeAPI onLogin user img path = " + user.getIcon());
			// The path is external storage + /College/user_images/ + userId + the picker's capture
			// time + .jpg, so it only matches a file saved under that same userId and capture
			// time.
			String path = Environment.getExternalStorageDirectory().getPath() + "/College/user_images/"
					+ activity.userId + activity.photoPicker.getCaptureTime() + ".jpg";
			activity.gotyeApi.reqModifyUserInfo(activity.gotyeApi.getLoginUser(), path);
		}
	}

	public void onModifyUserInfo(int code, GotyeUser user) {
		Log.e("PersonalActivity", "modify image code = " + code + ", user name = " + user.getName());
	}

	public void onReceiveMessage(GotyeMessage message) {
		activity.notifyMessage(message);
		MainActivity.showOverlay();
	}

	final PersonalActivity activity;

	PersonalGotyeDelegate(PersonalActivity activity) {
		super();
		this.activity = activity;
	}
}
