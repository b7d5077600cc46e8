/*
 * Chat-service listener that only logs the result code and user name when a request to change user
 * info completes.
 */
package com.soltavan.student.util;

import android.util.Log;

import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeUser;

class ModifyInfoDelegate extends GotyeDelegate {
	final HeadImageSelector selector;
	ModifyInfoDelegate(HeadImageSelector selector) {
		this.selector = selector;
	}
	public void onModifyUserInfo(int code, GotyeUser user) {
		Log.e("HeadImageSelector", "modifyUserChattingIcon() modify image code = " + code + ", user name = " + user.getName());
	}
}
