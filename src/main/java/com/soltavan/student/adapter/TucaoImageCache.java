/*
 * LRU bitmap cache owned by TucaoAdapter; it evicts the least recently used bitmaps once their
 * summed byte counts pass cacheSize.
 */
package com.soltavan.student.adapter;

import android.graphics.Bitmap;

/**
 * sizeOf returns each bitmap's byte count. cacheSize goes straight to the superclass.
 */
class TucaoImageCache extends android.support.v4.util.LruCache<String, Bitmap> {
	final TucaoAdapter owner;

	TucaoImageCache(TucaoAdapter owner, int cacheSize) {
		super(cacheSize);
		this.owner = owner;
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		// 以位图占用的字节数计算大小
		return value.getByteCount();
	}
}
