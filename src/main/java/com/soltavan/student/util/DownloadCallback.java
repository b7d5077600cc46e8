package com.soltavan.student.util;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.BitmapCallback;

/**
 * Receives the downloaded avatar for HeadImageSelector. It pushes the image name to the chat
 * service and posts the bitmap to the selector's handler as message 100, with the student id in
 * arg1.
 */
class DownloadCallback implements BitmapCallback {
	final String studentId;
	final String imageUrl;
	final HeadImageSelector selector;
	
	DownloadCallback(HeadImageSelector selector, String imageUrl, String studentId) {
		this.selector = selector;
		this.imageUrl = imageUrl;
		this.studentId = studentId;
	}
	
	public void onBitmapLoaded(Bitmap bitmap) {
		// A null bitmap is dropped silently; no message is sent, so the image view keeps what it
		// showed.
		if(bitmap != null){
			selector.uploadUserIcon(imageUrl);
			Log.e("ImageSelector", "download image end ...");
			Message msg = selector.handler.obtainMessage(100);
			// studentId must be decimal digits; parseInt throws NumberFormatException otherwise.
			msg.arg1 = Integer.parseInt(studentId);
			msg.obj = bitmap;
			selector.handler.sendMessage(msg);
		}
	}
}
