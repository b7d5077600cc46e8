/*
 * LRU bitmap cache for AvatarAdapter, keyed by string; because entries weigh their byte count, the
 * size given to the constructor is a byte budget, and the least recently used bitmaps are evicted
 * once it is passed.
 */
package com.soltavan.student.adapter;

import android.graphics.Bitmap;

/**
 * Weighs each cache entry by its bitmap's byte count.
 */
class ContactImageCache extends android.support.v4.util.LruCache<String, Bitmap> {
	final AvatarAdapter adapter;

	ContactImageCache(AvatarAdapter avatarAdapter, int size) {
		super(size);
		adapter = avatarAdapter;
	}

	protected int getBitmapSize(String key, Bitmap value) {
		return value.getByteCount();
	}

	/**
	 * A 200x200 RGB_565 bitmap weighs 80,000.
	 */
	protected int sizeOf(String key, Bitmap value) {
		return getBitmapSize(key, value);
	}
}
