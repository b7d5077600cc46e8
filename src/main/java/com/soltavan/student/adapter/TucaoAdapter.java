/*
 * Shows PhotoItem rows with a round avatar and three tag lines, loading avatars only for visible
 * rows. It listens to its own ListView's scrolling. When scrolling stops, or on the first scroll
 * event with visible rows, each visible URL is taken from the memory cache or fetched by an
 * AvatarDownloadTask, while any scrolling cancels pending tasks. Rows are matched to downloads by
 * the avatar URL stored as each ImageView's tag.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.soltavan.student.R;
import com.soltavan.student.model.PhotoItem;
import com.soltavan.student.util.DensityUtil;

import net.quanolia.avatars.AvatarDrawableFactory;

public class TucaoAdapter extends BaseAdapter implements OnScrollListener {
	private Activity activity;
	/**
	 * 数据列表
	 */
	private List<PhotoItem> items = new ArrayList<PhotoItem>();

	/**
	 * Replaced on every getView call, so it only ever refers to the last bound row.
	 */
	private TucaoItemHolder holder;

	/**
	 * 位图
	 */
	private android.support.v4.util.LruCache<String, Bitmap> bitmapCache;
	/**
	 * 文件夹路径
	 */
	private static final String avatarDirName = "/College/user_images/";

	/**
	 * 可见项个数
	 */
	private int firstVisibleItem, visibleItemCount;
	/**
	 * 记录是否是第一次加载
	 */
	private boolean firstLoad = true;
	/**
	 * Filled by loadVisibleImages and emptied by each task in onPostExecute, both on the main
	 * thread.
	 */
	Set<AvatarDownloadTask> pendingTasks;
	ListView listView;

	public TucaoAdapter(Activity activity, List<PhotoItem> items,
			ListView listView) {
		this.listView = listView;
		pendingTasks = new HashSet<AvatarDownloadTask>();
		this.items = items;
		this.activity = activity;
		// maxMemory is a long and is capped to the int range. An eighth of it, e.g. 268435456 →
		// 33554432, becomes TucaoImageCache's maximum size.
		int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
		int cacheSize = maxMemory / 8;
		bitmapCache = new TucaoImageCache(this, cacheSize);
		this.listView.setOnScrollListener(this);
	}

	Bitmap decodeStream(InputStream inputStream) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// RGB_565 and a sample size of 2 cut memory: a 400×400 image decodes to 200×200 at two
		// bytes per pixel.
		opts.inPreferredConfig = Config.RGB_565;
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		opts.inSampleSize = 2;
		return BitmapFactory.decodeStream(inputStream, null, opts);
	}

	Drawable makeRoundAvatar(Bitmap bitmap) {
		Drawable avatar;
		if (bitmap != null) {
			// A null bitmap yields a null drawable. Otherwise the bitmap is scaled to a 40 dp
			// square before the bordered round drawable is built.
			int avatarSize = DensityUtil.dpToPx(activity, 40);
			Bitmap resizedImage = Bitmap.createScaledBitmap(bitmap, avatarSize,
					avatarSize, true);
			avatar = new AvatarDrawableFactory(activity.getResources())
					.getBorderedRoundedAvatarDrawable(resizedImage);
		} else {
			avatar = null;
		}
		return avatar;
	}

	private void loadVisibleImages(int position, int count) {
		// 加载可见项，对于不在图片缓存，则去 下载
		AvatarDownloadTask task;
		try {
			// Covers rows position to position + count - 1, e.g. 3 and 4 give rows 3 to 6; the
			// catch also absorbs an index past the end of the list.
			for (int i = position; i < (position + count); i++) {
				// The row's avatar URL is also the ImageView tag.
				String url = getRecord(i).getAvatarUrl();
				Bitmap cachedImage = getCachedBitmap(url);
				if (cachedImage == null) {
					task = new AvatarDownloadTask(this);
					pendingTasks.add(task);
					task.execute(url);
				} else {
					ImageView imageView = (ImageView) listView
							.findViewWithTag(url);
					if (imageView != null && cachedImage != null) {
						imageView.setImageDrawable(makeRoundAvatar(cachedImage));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setAvatar(String url, ImageView imageView) {
		Bitmap avatar = getCachedBitmap(url);
		if (avatar != null) {
			imageView.setImageDrawable(makeRoundAvatar(avatar));
		} else {
			// The default portrait is decoded from resources each time an avatar is not cached.
			imageView.setImageDrawable(makeRoundAvatar(BitmapFactory
					.decodeResource(activity.getResources(),
							R.drawable.de_default_portrait)));
		}
	}

	/**
	 * 返回保存位图文件的路径
	 * 
	 * @param url
	 * @return
	 */
	final String cachePath(String url) {
		// The file name is the text after the last slash, e.g. ".../u/7.png" gives "7.png", so
		// URLs that share a last segment share a file.
		String filename = url.substring(url.lastIndexOf("/") + 1);
		String dir = Environment.getExternalStorageDirectory().getPath()
				+ avatarDirName;
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		return dir + filename;
	}

	final boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/**
	 * 从缓存中取一个位图
	 * 
	 * @param url
	 * @return
	 */
	public Bitmap getCachedBitmap(String url) {
		return bitmapCache.get(url);
	}

	/**
	 * 根据索引获取实体
	 * 
	 * @param index
	 * @return
	 */
	public PhotoItem getRecord(int index) {
		return items.get(index);
	}

	public void cancelPendingTasks() {
		if (pendingTasks != null) {
			for (AvatarDownloadTask task : pendingTasks) {
				// cancel(false) does not interrupt a running download; AsyncTask then calls
				// onCancelled instead of onPostExecute, so that result is not shown.
				if (task != null)
					task.cancel(false);
			}
		}
	}

	/**
	 * 将位图放入缓存
	 * 
	 * @param url
	 * @param bitmap
	 */
	public void putCachedBitmap(String url, Bitmap bitmap) {
		// The first bitmap stored for a URL is kept, and later ones are dropped.
		if (getCachedBitmap(url) == null) {
			bitmapCache.put(url, bitmap);
		}
	}

	/**
	 * 保存当前位图文件
	 * 
	 * @param filePath
	 * @param bitmap
	 */
	public void saveBitmapToFile(String filePath, Bitmap bitmap) {
		FileOutputStream fos = null;
		File file = new File(filePath);
		try {
			// A failed createNewFile is only logged; opening the stream below decides whether
			// saving goes on.
			file.createNewFile();
		} catch (IOException e) {
			Log.e("TucaoAdapter", "在保存图片时出错：" + e.toString());
		}
		try {
			fos = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (fos == null) {
			return;
		}
		// PNG is lossless, so the quality value of 100 has no effect.
		bitmap.compress(CompressFormat.PNG, 100, fos);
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

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecord(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String url = getRecord(position).getAvatarUrl();

		holder = new TucaoItemHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.activity_tucao_item, null);
		}
		holder.avatar = (ImageView) convertView
				.findViewById(R.id.tv_group_image);
		holder.title = (TextView) convertView.findViewById(R.id.tv_group_title);
		holder.subtitle = (TextView) convertView
				.findViewById(R.id.tv_group_subtitle);
		holder.detail = (TextView) convertView
				.findViewById(R.id.tv_group_detail);
		// Tagging before setAvatar lets download tasks find this view. A recycled row takes the
		// new URL, so an older download no longer matches it.
		holder.avatar.setTag(url);
		// 从缓存中获取头像，缓存中没有则显示默认头像
		setAvatar(url, holder.avatar);

		// getTags must return at least three elements.
		holder.title.setText(getRecord(position).getTags()[0]);
		holder.subtitle.setText(getRecord(position).getTags()[1]);
		holder.detail.setText(getRecord(position).getTags()[2]);

		return convertView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		// Loads the first screen without waiting for a scroll to stop, and firstLoad keeps this to
		// one run.
		if (firstLoad && visibleItemCount > 0) {
			loadVisibleImages(firstVisibleItem, visibleItemCount);
			firstLoad = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle loads the visible range, while touch scrolling or flinging cancels pending
		// downloads.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			loadVisibleImages(firstVisibleItem, visibleItemCount);
		} else {
			cancelPendingTasks();
		}
	}
}
