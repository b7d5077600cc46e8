/*
 * Background avatar download for AvatarLoadingAdapter that passes decoding, caching and disk
 * saving to the owner. On the main thread it sets the owner's drawable on the list view tagged
 * with the URL, then removes itself from the owner's task set.
 */
package com.soltavan.student.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<String, Void, Bitmap> {
	final AvatarLoadingAdapter owner;

	ImageDownloadTask(AvatarLoadingAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Set in doInBackground and read in onPostExecute to find the view still tagged with this URL.
	 */
	private String url;

	private Bitmap downloadBitmap(String url) {
		HttpURLConnection urlConnection = null;
		try {
			URL uri = new URL(url);
			urlConnection = (HttpURLConnection) uri.openConnection();
			urlConnection.setConnectTimeout(5 * 1000);
			urlConnection.setReadTimeout(10 * 1000);

			InputStream inputStream = urlConnection.getInputStream();
			return owner.decodeBitmap(inputStream);
		} catch (final Exception e) {
			e.printStackTrace();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return null;
	}

	protected Bitmap fetchImage(String... params) {
		url = params[0];
		Bitmap bitmap = downloadBitmap(params[0]);
		if (bitmap != null) {
			owner.putBitmap(params[0], bitmap);
			if (owner.isStorageMounted()) {
				// Disk saving is skipped unless the owner reports that storage is mounted.
				owner.saveBitmap(owner.cachePath(url), bitmap);
			}
		}
		return bitmap;
	}

	protected void showImage(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		ImageView imageView = (ImageView) owner.listView.findViewWithTag(url);
		if (imageView != null && bitmap != null) {
			imageView.setImageDrawable(owner.toRoundedDrawable(bitmap));
		}
		owner.tasks.remove(this);
	}

	@Override
	protected Bitmap doInBackground(String... params) {
		return fetchImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		showImage(bitmap);
	}
}
