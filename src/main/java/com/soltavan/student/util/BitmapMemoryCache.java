/*
 * An in-memory bitmap cache bounded by total bytes, not entry count: sizeOf reports each bitmap's
 * byte count, so the cache evicts least recently used entries to stay under the limit.
 */
package com.soltavan.student.util;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapMemoryCache extends LruCache<String, Bitmap> {
	final ImageLoader loader;
	BitmapMemoryCache(ImageLoader loader, int defaultMemoryCacheSize) {
		super(defaultMemoryCacheSize);
		this.loader = loader;
	}

	protected int getBitmapSize(String key, Bitmap value) {
		return value.getByteCount();
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return getBitmapSize(key, value);
	}
}
