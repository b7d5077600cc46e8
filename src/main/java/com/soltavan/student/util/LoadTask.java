/*
 * Worker body started by ImageLoader.display. It posts the bitmap for the loader's current URL
 * straight from the shared memory cache, or hands off to loadImage to decode the file or download
 * it.
 */
package com.soltavan.student.util;

import android.graphics.Bitmap;

class LoadTask implements Runnable {
	final ImageLoader loader;
	
	LoadTask(ImageLoader imageLoader) {
		this.loader = imageLoader;
	}
	
	@Override
	public void run() {
		Bitmap bitmap = loader.getFromMemory(loader.currentUrl);
		if(bitmap == null){
			loader.loadImage(loader.currentUrl);
		}else{
			loader.handler.sendMessage(loader.handler.obtainMessage(0, bitmap));
		}
	}
}
