/*
 * Single-method interface through which a caller receives a loaded Bitmap.
 */
package com.soltavan.student.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onBitmapLoaded(Bitmap bitmap);
}
