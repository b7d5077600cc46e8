/*
 * Gives LruCache a size measured in bytes, so the limit set by AvatarLoadingAdapter counts bitmap
 * memory rather than the number of entries.
 */
package com.soltavan.student.adapter;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache {
    final AvatarLoadingAdapter outer;

    BitmapLruCache(AvatarLoadingAdapter myAdapter, int maxSize) {
        super(maxSize);
        this.outer = myAdapter;
    }

    protected int sizeOfBitmap(final String key, final Bitmap value) {
        return value.getByteCount();
    }
    
    /**
     * Casts the raw key and value, so anything other than a String key with a Bitmap value throws
     * ClassCastException.
     */
    @Override
    protected int sizeOf(final Object key, final Object value) {
        return sizeOfBitmap((String) key, (Bitmap) value);
    }
}
