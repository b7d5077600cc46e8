package com.soltavan.student.util;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.BitmapCallback;

/**
 * Passes a downloaded avatar to the UI thread as message 100. A null bitmap produces no message.
 */
class DownloadCallback implements BitmapCallback {
	final String userId;
	final String studentId;
	final HeadImageSelector selector;
	
	DownloadCallback(HeadImageSelector selector, String studentId, String userId) {
		this.selector = selector;
		this.studentId = studentId;
		this.userId = userId;
	}
	
	public void onBitmapLoaded(Bitmap bitmap) {
		if(bitmap != null){
			selector.uploadUserIcon(studentId);
			Log.e("ImageSelector", "download image end ...");
			Message msg = selector.handler.obtainMessage(100);
			// userId must be decimal digits; parseInt throws NumberFormatException otherwise.
			msg.arg1 = Integer.parseInt(userId);
			msg.obj = bitmap;
			selector.handler.sendMessage(msg);
		}
	}
}
