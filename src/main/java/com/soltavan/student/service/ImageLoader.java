/*
 * Static entry points that screens use to put images into views or to get them as bitmaps.
 * loadImage and display pass the view's layout width to util.ImageLoader, with 0 from loadImage
 * and 1 from display. load does its own download on a new thread and keeps a JPEG copy.
 */
package com.soltavan.student.service;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltavan.student.callback.BitmapCallback;
import com.soltavan.student.util.DensityUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.quanolia.avatars.AvatarDrawableFactory;

/**
 * One-call image loading for screens. URLs go through util.ImageLoader and its caches; load hands
 * the downloaded bitmap to a callback instead of a view.
 */
public class ImageLoader {

	/**
	 * A rounded avatar, from a local file or a URL. An empty URL shows the default avatar.
	 */
	public static void loadImage(Activity activity, String urlOrPath, ImageView imageView) {
		// A path to an existing local file is decoded here directly; anything else, URLs included,
		// takes the remote branch.
		if (new File(urlOrPath).isFile()) {
			// The avatar is square: its side is the view's fixed width, or 80dp in pixels when the
			// view has none, e.g. 120 at density 1.5.
			int size = widthOf(imageView) > 0 ? widthOf(imageView) : DensityUtil.dpToPx(activity, 80);
			Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(urlOrPath), size, size, true);
			imageView.setImageDrawable(new AvatarDrawableFactory(activity.getResources())
					.getBorderedRoundedAvatarDrawable(bitmap));
		} else {
			// The width is passed as 0 when the view has no fixed width.
			new com.soltavan.student.util.ImageLoader(activity, 0).display(urlOrPath, widthOf(imageView), imageView);
		}
	}

	/**
	 * A plain image from a URL. An empty URL leaves the view's current image.
	 */
	public static void display(Activity activity, String url, ImageView imageView) {
		if (url == null || url.equals("")) {
			return;
		}
		new com.soltavan.student.util.ImageLoader(activity, 1).display(url, widthOf(imageView), imageView);
	}

	/**
	 * Downloads on a worker thread and calls back there, with null on failure. With external
	 * storage mounted, the image is also kept where HeadImageSelector.loadLocalImage finds it.
	 */
	public static void load(Activity activity, final String url, final BitmapCallback callback) {
		// The connection, decoding and file write all run on this thread, so load returns at once.
		new Thread(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				HttpURLConnection connection = null;
				try {
					connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(10000);
					bitmap = BitmapFactory.decodeStream(connection.getInputStream());
					if (bitmap != null && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
						File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/College/user_images/");
						// Runs on every call, and does nothing when the directory already exists.
						dir.mkdirs();
						FileOutputStream out = new FileOutputStream(new File(dir,
								url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf(".")) + ".jpg"));
						bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
						out.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (connection != null) {
						connection.disconnect();
					}
				}
				// Reached after both success and failure, so the callback runs exactly once, on
				// this worker thread.
				callback.onBitmapLoaded(bitmap);
			}
		}).start();
	}

	/**
	 * The view's fixed layout width in pixels, or 0 when it has none.
	 */
	private static int widthOf(ImageView imageView) {
		ViewGroup.LayoutParams params = imageView.getLayoutParams();
		return params != null && params.width > 0 ? params.width : 0;
	}
}
