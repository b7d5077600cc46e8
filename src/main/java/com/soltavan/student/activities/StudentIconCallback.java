package com.soltavan.student.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.BitmapCallback;

/**
 * Posts the avatar for the contacted child at position as message 1006. A null bitmap posts the
 * placeholder avatar.
 */
class StudentIconCallback implements BitmapCallback {
	final WorkDatailActivity activity;
	final int position;

	StudentIconCallback(WorkDatailActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap) {
		Log.e("WorkDetailActivity", "get student icon response = "
				+ (bitmap != null ? bitmap.getHeight() : null));
		Drawable icon = activity.createAvatarDrawable(bitmap);
		Message message = activity.handler.obtainMessage(1006, icon);
		// obtainMessage has already set obj. arg1 carries the child position.
		message.arg1 = position;
		message.obj = icon;
		activity.handler.sendMessage(message);
	}
}
