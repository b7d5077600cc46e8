/*
 * List adapter of profile rows that shows a circular avatar, a nickname and a school for each
 * OptionItem. The avatar is loaded by a new ImageLoader on every bind, at a 40 dp size converted
 * to pixels.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.util.DensityUtil;
import com.soltavan.student.model.OptionItem;
import com.soltavan.student.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends BaseAdapter {
	private Activity activity;

	private android.support.v4.util.LruCache<String, Bitmap> imageCache;

	private List<OptionItem> items = new ArrayList<OptionItem>();
	private ProfileViewHolder holder;
	private boolean enabled = true;
	private ListView listView;

	public ProfileAdapter(Activity context, List<OptionItem> items, ListView list) {
		listView = list;
		this.items = items;
		activity = context;

		// The heap size is capped at Integer.MAX_VALUE before the cast, so heaps of 2 GB or more
		// do not overflow; a 256 MB max heap gives a cache limit of 33,554,432.
		int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
		int cacheSize = maxMemory / 8;
		imageCache = new ProfileImageCache(this, cacheSize);

	}

	public OptionItem getItemAt(int position) {
		return items.get(position);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = getItemAt(position);
		String url = item.getIcon();
		// A fresh holder is built and every child view is looked up on each bind, even for
		// recycled rows; it is kept only in the holder field, not in the view's tag, so that field
		// refers to the last bound row.
		holder = new ProfileViewHolder(this);
		if (convertView == null)
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.profile_item_option, null);

		holder.avatarView = (CircleImageView) convertView
				.findViewById(R.id.circle_avatar);

		holder.nameView = (TextView) convertView
				.findViewById(R.id.tv_profile_name);
		holder.infoView = (TextView) convertView
				.findViewById(R.id.tv_profile_info);

		new ImageLoader(activity, 0).display(url,
				DensityUtil.dpToPx(activity, 40), holder.avatarView);

		holder.nameView.setText(getItemAt(position).getNickname());
		holder.infoView.setText(getItemAt(position).getSchool());

		return convertView;
	}
}
