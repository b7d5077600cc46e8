/*
 * Runs on the selector's thread and turns worker results into UI: it shows a downloaded avatar, or
 * toasts whether the upload succeeded. Codes it does not know are ignored.
 */
package com.soltavan.student.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SelectorHandler extends Handler {
    final HeadImageSelector selector;

	SelectorHandler(HeadImageSelector selector) {
		this.selector = selector;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// Sent by DownloadCallback. It needs selector.imageView, which loadAvatar sets. Without
		// storage it still shows the avatar but warns that it was not saved.
		case 100: {
			if(!HeadImageSelector.isSdCardMounted()){
				Toast.makeText(HeadImageSelector.activity, "没有检测到SD卡，保存头像失败", Toast.LENGTH_SHORT).show();
			}
			selector.imageView.setImageDrawable(selector.createAvatarDrawable((Bitmap) msg.obj));
			
			break;
		}
		// Sent by UploadTask once the server reports success and the new image URL is stored.
		case 101: {
			Toast.makeText(HeadImageSelector.activity, "已上传头像", Toast.LENGTH_SHORT).show();
			break;
		}
		// Sent by UploadTask for a rejected upload, bad JSON or an I/O failure.
		case 102:
			Toast.makeText(HeadImageSelector.activity, "上传头像失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
