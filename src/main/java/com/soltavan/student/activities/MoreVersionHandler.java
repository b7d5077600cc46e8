/*
 * Reacts to version-check results on MoreActivity: each handled code first hides the loading
 * dialog, then 100 stores the update URL and version and asks the user, 101 reports no newer
 * version, and 107 reports a timeout.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.soltavan.student.view.DialogBuilder;

class MoreVersionHandler extends Handler {
	
	final MoreActivity activity;
	
	MoreVersionHandler(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 100:
			// The URL and version are stored on the activity because VersionUpdateConfirmListener
			// reads them when a button is tapped, after this message has been handled.
			activity.loadingDialog.hide();
			activity.params = (ArrayMap) msg.obj;
			// updateUrl takes the versionUrl entry and updateVersion the versionId entry.
			// VersionUpdateConfirmListener forwards them under updateURL and versionId, so keep
			// this pairing.
			activity.updateUrl = (String) activity.params.get("versionUrl");
			Log.e("更新地址：", activity.updateUrl + " ");
			activity.updateVersion = (String) activity.params.get("versionId");
			DialogBuilder dialogBuilder = new DialogBuilder(activity);
			dialogBuilder.setMessage("发现新版本，建议立即更新使用");
			// The button set through setNegativeButton carries the listener that starts
			// UpdateService; the one set through setPositiveButton only dismisses.
			dialogBuilder.setNegativeButton("确定", new VersionUpdateConfirmListener(this));
			dialogBuilder.setPositiveButton("取消", new VersionUpdateCancelListener(this));
			dialogBuilder.create().show();
			break;

		case 101:
			activity.loadingDialog.hide();
			Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
			break;

		case 107:
			activity.loadingDialog.hide();
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
	
}
