/*
 * Binds PhotoItem posts to list rows that show a round avatar, text fields, and like and comment
 * counts, and it fetches avatars only while the list is still. The adapter registers itself as the
 * ListView's scroll listener. The first onScroll with visible rows, and each later idle state,
 * call loadRange over the visible positions. loadRange starts an ImageDownloadTask for each avatar
 * missing from the in-memory LruCache, and any scroll movement cancels the tracked tasks. getView
 * only reads the cache and tags each avatar view with its URL, so loadRange can find the view
 * later with findViewWithTag.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

import net.quanolia.avatars.AvatarDrawableFactory;
import net.quanolia.avatars.round.BorderedRoundedAvatarDrawable;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.soltavan.student.R;
import com.soltavan.student.model.PhotoItem;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.DensityUtil;
import com.soltavan.student.util.UserSession;

public class AvatarLoadingAdapter extends BaseAdapter implements AbsListView.OnScrollListener{
	/**
	 * Holder for the row bound most recently. It is replaced on each getView call and is not
	 * stored on the view.
	 */
	private ListItemHolder holder;
	Activity activity;
	List<PhotoItem> items = new ArrayList<PhotoItem>();

	Handler handler;

	ListView listView;
	/**
	 * Every task started by loadRange is added here so that cancelTasks can reach it.
	 */
	Set<ImageDownloadTask> tasks;
	/**
	 * True until the first onScroll that reports visible rows. That first pass loads avatars
	 * before any scrolling happens.
	 */
	private boolean initialLoad = true;
	/**
	 * Visible window from the latest onScroll, reused when the list becomes idle.
	 */
	private int firstVisible;
	private int visibleCount;
	/**
	 * In-memory avatar cache keyed by image URL and sized in bytes by BitmapLruCache.
	 */
	private LruCache<String, Bitmap> cache;

	UserSession session;
	public AvatarLoadingAdapter(Activity activity,  List<PhotoItem> items, ListView listView, Handler handler) {
		this.listView = listView;
		tasks = new HashSet<ImageDownloadTask>();
		this.items = items;
		this.activity = activity;
		this.handler = handler;
		session = new UserSession(activity);
		/*******************************内存管理********************************************/
		int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE); // 取出VM所能获得的最大内存
		// The cache gets one eighth of the heap, in bytes. For example, a 64 MB limit gives an 8
		// MB cache, measured against getByteCount of each bitmap.
		int cacheSize = maxMemory / 8; // 将其视为内存管理计量单位,为其八分之一
		cache = new BitmapLruCache(this, cacheSize);
		/*******************************内存管理********************************************/
		this.listView.setOnScrollListener(this);
	}
	/**
	 * True when external storage is mounted with read and write access, as reported by
	 * Environment.
	 */
	final boolean isStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	/**
	 * Decodes at half width and half height (inSampleSize 2), which keeps about a quarter of the
	 * pixels. RGB_565 uses two bytes per pixel and has no alpha channel.
	 */
	Bitmap decodeBitmap(InputStream in) {// 图片的缩放方法
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inSampleSize = 2;
		return BitmapFactory.decodeStream(in, null, options);
	}
	public Bitmap getCachedBitmap(String key) {
		return cache.get(key);
	}
	/**
	 * Returns null for a null bitmap. Otherwise the bitmap is scaled to 40 dp square, converted to
	 * pixels for this screen, and wrapped in a bordered round drawable.
	 */
	Drawable toRoundedDrawable(Bitmap bitmap) {
		BorderedRoundedAvatarDrawable drawable = null;
		if (bitmap == null) {
			return drawable;
		}
		if (bitmap != null) {
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
					DensityUtil.dpToPx(activity, 40.0F), DensityUtil.dpToPx(activity, 40.0F), true);// 这个参数是DP
			AvatarDrawableFactory factory = new AvatarDrawableFactory(
					activity.getResources());
			drawable = factory.getBorderedRoundedAvatarDrawable(scaled);
		}
		return drawable;
	}
	/**
	 * cancel(false) marks each task cancelled without interrupting a task that is already running.
	 */
	public void cancelTasks() {
		if (tasks != null) {
			for (ImageDownloadTask task : tasks) {
				if (task != null) {
					task.cancel(false);
				}
			}
		}
	}
	/**
	 * Keeps the first bitmap stored for a key. A later put for the same URL is ignored while the
	 * entry is still cached.
	 */
	public void putBitmap(String key, Bitmap bitmap) {
		if (getCachedBitmap(key) == null) {
			cache.put(key, bitmap);
		}
	}
	/**
	 * Maps a URL to a file under College/user_images on external storage, named by the text after
	 * the last slash. For example, a URL ending in /42.png gives .../College/user_images/42.png.
	 * The folder is created if it is missing.
	 */
	String cachePath(String url) {
		String fileName = url.substring(url.lastIndexOf("/") + 1);
		String path = Environment.getExternalStorageDirectory().getPath()
				+ "/College/user_images/";
		File f = new File(path);
		if (!f.exists()) {
			f.mkdirs();
		}
		path = path + fileName;
		return path;
	}
	/**
	 * Writes the bitmap as PNG, for which the quality value 100 has no effect. An IOException from
	 * createNewFile is only logged and writing goes on. A FileNotFoundException returns before
	 * anything is written.
	 */
	public void saveBitmap(String cachePath, Bitmap bitmap) {
		File file = new File(cachePath);
		try {
			file.createNewFile();
		} catch (IOException e) {
			Log.e("TucaoAdapter", "在保存图片时出错：" + e.toString());
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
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
	/**
	 * Reads only the cache. On a miss it decodes and shows the d_error drawable.
	 */
	private void loadImage(String url, ImageView imageView) {
		Bitmap bitmap = getCachedBitmap(url);
		if (bitmap != null) {
			imageView.setImageDrawable(toRoundedDrawable(bitmap));
		} else { 
			imageView.setImageDrawable(toRoundedDrawable(BitmapFactory.decodeResource(
					activity.getResources(), R.drawable.d_error)));
		}
	}
	/**
	 * Visits positions start through start+count-1. For example, start 4 with count 3 visits 4, 5
	 * and 6. A cached image is set at once on the view found by its URL tag, and each miss starts
	 * a task. Any exception, such as an index past the end of the list, ends the loop and is only
	 * printed.
	 */
	private void loadRange(int start, int count) {
		try {
			for (int i = start; i < start + count; i++) {
				String photoUrl = getEntry(i).getAvatarUrl();
				Bitmap bitmap = getCachedBitmap(photoUrl);
				if (bitmap == null) {
					ImageDownloadTask task = new ImageDownloadTask(this);
					tasks.add(task);
					task.execute(photoUrl);
				} else {
					// Finds the avatar view whose tag equals the URL set in getView. The result is
					// null when no row in the list currently has that tag.
					ImageView imageView = (ImageView) listView.findViewWithTag(photoUrl);
					if (imageView != null && bitmap != null) {
						imageView.setImageDrawable(toRoundedDrawable(bitmap));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public PhotoItem getEntry(int i) {
		return items.get(i);
	}
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return getEntry(position);
	}
	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final String photoUrl = getEntry(position).getAvatarUrl();
		// A new holder is made on each call and the children are looked up each time, because the
		// holder is not kept in the view tag.
		holder = new ListItemHolder(this);
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(  
					R.layout.activity_list_item_x,null);
		} 
		holder.avatar = (ImageView) convertView.findViewById(R.id.activities_cell_avatar);
		holder.title =(TextView) convertView.findViewById(R.id.activities_cell_nikename);
		holder.time =(TextView) convertView.findViewById(R.id.activities_cell_time);
		holder.content =(TextView) convertView.findViewById(R.id.activities_cell_content);
		holder.likes =(TextView) convertView.findViewById(R.id.activities_cell_like);
		holder.comments =(TextView) convertView.findViewById(R.id.activities_cell_comment);
		// The URL tag is what lets loadRange find this view.
		holder.avatar.setTag(photoUrl);
		loadImage(photoUrl, holder.avatar);
		// getTags() needs at least three entries: title, time and content text, in that order.
		holder.title.setText(getEntry(position).getTags()[0]);
		holder.time.setText(getEntry(position).getTags()[1]);
		holder.content.setText(getEntry(position).getTags()[2]);
		holder.likes.setText("点赞（"+getEntry(position).getPraiseCount()+"）");
		holder.comments.setText("评论（"+getEntry(position).getCommentCount()+"）");
		// Both buttons get a listener that carries this row's position.
		holder.likes.setOnClickListener(new ActionClickListener(this, position));
		holder.comments.setOnClickListener(new ActionClickListener(this, position));
		return convertView;
	}
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
		visibleCount = visibleItemCount;
		// Runs once. The first callback with visible rows loads them, because no idle state change
		// happens before the user scrolls.
		if (initialLoad && visibleItemCount > 0) {
			loadRange(firstVisibleItem, visibleItemCount);
			initialLoad = false;
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// When scrolling stops, loads the window saved by the last onScroll. Any other state
		// cancels pending downloads.
		if (scrollState == SCROLL_STATE_IDLE) {
			loadRange(firstVisible, visibleCount);
		} else {
			cancelTasks();
		}
	}
	/**
	 * Posts the row's getId() value as roast_id. PraiseCallback receives the result for this
	 * position.
	 */
	void praise(final int position){
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("roast_id",items.get(position).getId()));
		HttpUtil.post("http://appservice.example/index.php/Home/Student/praise", param, new PraiseCallback(this, position));
	}

}
