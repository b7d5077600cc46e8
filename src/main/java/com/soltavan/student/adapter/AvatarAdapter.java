/*
 * List adapter that shows one contact per row with its company name, a certification arrow and a
 * colored status label. The constructor sizes an LRU bitmap cache from the heap and registers the
 * adapter as the list's scroll listener. Besides binding rows, it offers helpers that decode and
 * round avatar bitmaps, map image URLs to files on external storage, save bitmaps there and cancel
 * pending download tasks.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.util.DensityUtil;
import com.soltavan.student.model.ContactInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.quanolia.avatars.AvatarDrawableFactory;
import net.quanolia.avatars.round.BorderedRoundedAvatarDrawable;

/**
 * Binds ContactInfo rows and owns the bitmap cache, the disk copies and the download tasks that
 * ContactImageDownloadTask uses.
 */
public class AvatarAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener {
	private Activity activity;
	private android.support.v4.util.LruCache<String, Bitmap> bitmapCache;
	ListView listView;

	/**
	 * A HashSet, so a task added twice is held only once.
	 */
	Set<ContactImageDownloadTask> pendingTasks;

	private List<ContactInfo> items = new ArrayList<ContactInfo>();
	private boolean enabled = true;

	public AvatarAdapter(Activity activity, ListView list,
			List<ContactInfo> items) {
		this.activity = activity;
		this.items = items;
		listView = list;
		pendingTasks = new HashSet<ContactImageDownloadTask>();

		// the bitmap cache takes an eighth of the maximum heap
		int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
		// Divided before the cast, so heaps of 2 GB and more fit an int. A 256 MB max heap gives a
		// limit of 33,554,432, measured in bytes through ContactImageCache.sizeOf.
		bitmapCache = new ContactImageCache(this, cacheSize);

		// setOnScrollListener holds a single listener, so this replaces any listener set on the
		// list before.
		list.setOnScrollListener(this);
	}

	/**
	 * Decodes at half width and half height with two bytes per pixel, so a 400x400 source becomes
	 * 200x200, an eighth of the memory of a full-size ARGB_8888 decode; returns null if the stream
	 * cannot be decoded.
	 */
	Bitmap decodeStream(InputStream is) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 2;

		return BitmapFactory.decodeStream(is, null, options);
	}

	/**
	 * A null bitmap gives a null drawable; otherwise the bitmap is scaled to a 40 dp square in
	 * pixels before the bordered round drawable is built.
	 */
	Drawable makeRoundAvatar(Bitmap originBmp) {
		BorderedRoundedAvatarDrawable avatar;
		if (originBmp == null)
			avatar = null;
		else {
			Bitmap destBitmap = Bitmap.createScaledBitmap(originBmp,
					DensityUtil.dpToPx(activity, 40),
					DensityUtil.dpToPx(activity, 40), true);
			Resources resources = activity.getResources();
			AvatarDrawableFactory drawableFactory = new AvatarDrawableFactory(
					resources);
			avatar = drawableFactory
					.getBorderedRoundedAvatarDrawable(destBitmap);
		}
		return avatar;
	}

	/**
	 * The file name is the text after the last slash, so a URL ending in /a/b.png maps to
	 * user_images/b.png, and with no slash the whole string is used; URLs that share a last
	 * segment share one file. The folder is created on each call if it is missing.
	 */
	final String localPathFor(String imageUrl) {
		String filename = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
		String path = Environment.getExternalStorageDirectory()
				.getPath()
				+ "/College/"
				+ "user_images/";
		File folder = new File(path);
		if (!folder.exists())
			folder.mkdirs();

		return path + filename;
	}

	final boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	public Bitmap getCachedBitmap(String url) {
		return bitmapCache.get(url);
	}

	public ContactInfo getItemAt(int position) {
		return items.get(position);
	}

	/**
	 * cancel(false) marks each task cancelled without interrupting one that is already running.
	 */
	public void cancelAllTasks() {
		if (pendingTasks != null) {
			for (ContactImageDownloadTask task : pendingTasks) {
				task.cancel(false);
			}
		}
	}

	/**
	 * The first bitmap cached for a URL is kept as long as it stays in the cache; later ones for
	 * that key are dropped.
	 */
	public void cacheBitmap(String url, Bitmap bitmap) {
		if (getCachedBitmap(url) == null)
			bitmapCache.put(url, bitmap);
	}

	/**
	 * Writes PNG, where the quality value 100 has no effect. A createNewFile error is only logged
	 * and writing goes on; if the stream cannot be opened nothing is written, and flush or close
	 * errors are printed, not rethrown.
	 */
	public void saveBitmapToFile(String localPath, Bitmap bitmap) {
		File imgFileOrig = new File(localPath);
		try {
			imgFileOrig.createNewFile();
		} catch (IOException e) {
			Log.e("TucaoAdapter", "在保存图片时出错：" + e.toString());
		}

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(imgFileOrig);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		try {
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ContactInfo info = getItemAt(position);

		info.getLogo();
		AvatarViewHolder holder = null;

		if (convertView == null) {
			holder = new AvatarViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.college_item_list_avatar, null);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.college_designer_arrow);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.college_designer_name);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.tv_certification);
			convertView.setTag(holder);
		} else
			holder = (AvatarViewHolder) convertView.getTag();

		holder.titleView.setText(info.getCompanyName());

		// Both branches set arrow, color and text, because a recycled row still shows the previous
		// contact's status.
		if (info.isAuthenticated()) {
			holder.iconView.setImageResource(R.drawable.arrow_certed);
			holder.statusView.setTextColor(activity.getResources().getColor(
					R.color.text_blue));
			holder.statusView.setText("已认证");
		} else {
			holder.iconView.setImageResource(R.drawable.arrow_no_cert);
			holder.statusView.setTextColor(activity.getResources().getColor(
					R.color.text_red));
			holder.statusView.setText("未认证");
		}

		return convertView;
	}

	public void onScroll(AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
