/*
 * Downloads one avatar in the background for TucaoAdapter and caches it in memory and, when the
 * card is mounted, on external storage. Back on the main thread, it sets the image as a rounded
 * drawable on the list view tagged with its URL. It then removes itself from the adapter's pending
 * set.
 */
package com.soltavan.student.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class AvatarDownloadTask extends AsyncTask<String, Void, Bitmap> {
	final TucaoAdapter owner;

	AvatarDownloadTask(TucaoAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Written in doInBackground and read in onPostExecute to find the row still tagged with this
	 * URL.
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
			return owner.decodeStream(inputStream);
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
			owner.putCachedBitmap(params[0], bitmap);
			if (owner.isSdCardMounted()) {
				owner.saveBitmapToFile(owner.cachePath(url), bitmap);
			}
		}
		return bitmap;
	}

	protected void showImage(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		ImageView imageView = (ImageView) owner.listView.findViewWithTag(url);
		if (imageView != null && bitmap != null) {
			imageView.setImageDrawable(owner.makeRoundAvatar(bitmap));
		}
		owner.pendingTasks.remove(this);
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
