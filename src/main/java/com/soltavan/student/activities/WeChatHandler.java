/*
 * Shows the outcome of the WeChat binding request. Codes 0, 2 and 107 only show a toast and keep
 * the screen open. Code 1 returns the bound account string under "account" with result code 1 and
 * closes the screen.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class WeChatHandler extends Handler{
	final WeChatActivity activity;
	WeChatHandler(WeChatActivity activity){
		this.activity=activity;
	}
	public void handleMessage(android.os.Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity.getApplicationContext(), "绑定失败",
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			// 绑定成功
			Toast.makeText(activity.getApplicationContext(), "绑定成功",
					Toast.LENGTH_SHORT).show();
			Intent intent = new Intent();
			intent.putExtra("account", (String) msg.obj);
			activity.setResult(1, intent);
			activity.finish();
			break;
		case 2:
			// 该微信号已经绑定
			Toast.makeText(activity.getApplicationContext(), "该账号已绑定",
					Toast.LENGTH_SHORT).show();
			break;
		case 107:
			Toast.makeText(activity.getApplicationContext(), "网络连接超时",
					Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

}
