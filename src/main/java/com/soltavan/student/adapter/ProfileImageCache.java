/*
 * LRU bitmap cache for ProfileAdapter; the constructor's size is a byte budget, and the least
 * recently used bitmaps are evicted once it is passed.
 */
package com.soltavan.student.adapter;

import android.graphics.Bitmap;

/**
 * Weighs each cache entry by its bitmap's byte count.
 */
class ProfileImageCache extends android.support.v4.util.LruCache<String, Bitmap> {
	final ProfileAdapter adapter;

	ProfileImageCache(ProfileAdapter adapter, int size) {
		super(size);
		this.adapter = adapter;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getByteCount();
	}
}
