/*
 * Downloads one avatar for AvatarAdapter's list. doInBackground fetches the URL and hands the
 * bitmap to the adapter's cache and disk copy. onPostExecute then draws it round into the row
 * tagged with that URL and drops the task from the adapter's pendingTasks.
 */
package com.soltavan.student.adapter;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * adapter must be assigned before execute, because both the background step and the UI step
 * dereference it.
 */
class ContactImageDownloadTask extends AsyncTask {
	AvatarAdapter adapter;
	/**
	 * Set in the background step and read in the UI step, which AsyncTask runs after it, so the
	 * view lookup uses the URL that was just downloaded.
	 */
	private String imageUrl;

	/**
	 * Any failure, including the 5 s connect or 10 s read timeout, returns null.
	 */
	private Bitmap downloadBitmap(String imageUrl) {
		HttpURLConnection con = null;
		try {
			URL u = new URL(imageUrl);
			con = (HttpURLConnection) u.openConnection();
			con.setConnectTimeout(5000);
			con.setReadTimeout(10000);
			// Decoding goes through the adapter, and the whole stream is read before finally
			// disconnects.
			return adapter.decodeStream(con.getInputStream());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (con != null)
				con.disconnect();
		}

		return null;
	}

	/**
	 * Runs off the UI thread and uses only the first URL. The bitmap is cached before the disk
	 * copy is written, and that copy is written only when external storage is mounted.
	 */
	protected Bitmap loadBitmap(String[] imageUrls) {
		imageUrl = imageUrls[0];

		Bitmap bitmap = downloadBitmap(imageUrls[0]);
		if (bitmap != null) {
			adapter.cacheBitmap(imageUrls[0], bitmap);
			if (adapter.isSdCardMounted())
				adapter.saveBitmapToFile(adapter.localPathFor(imageUrl),
						bitmap);
		}
		return bitmap;
	}

	protected void showImage(Bitmap bitmap) {
		super.onPostExecute(bitmap);

		// Finds the view by its URL tag. If the row was recycled, nothing matches and no image is
		// set.
		ImageView imageView = (ImageView) adapter.listView.findViewWithTag(imageUrl);
		if (imageView != null && bitmap != null) {
			imageView.setImageDrawable(adapter.makeRoundAvatar(bitmap));
		}
		// Removal happens whether or not an image was set, including after a failed download.
		adapter.pendingTasks.remove(this);
	}

	protected Object doInBackground(Object[] params) {
		return loadBitmap((String[]) params);
	}

	protected void onPostExecute(Object bitmap) {
		showImage((Bitmap) bitmap);
	}

}
