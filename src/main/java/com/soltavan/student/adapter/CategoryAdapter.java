/*
 * List adapter for ResultInfo rows that binds each row's release name and content to a title and a
 * subtitle and styles the row by its type. Child views are looked up once per inflated row and
 * cached in its tag.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.model.ResultInfo;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
	private Activity activity;

	private List<ResultInfo> items = new ArrayList<ResultInfo>();

	public CategoryAdapter(Activity activity, List<ResultInfo> items) {
		this.activity = activity;
		this.items = items;
	}

	public ResultInfo getItemAt(int position) {
		return items.get(position);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	/**
	 * The row position doubles as the id, so ids shift when items are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ResultInfo info = getItemAt(position);
		ResultViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.category_item_result, null);

			holder = new ResultViewHolder(this);

			holder.titleView = (TextView) convertView
					.findViewById(R.id.tv_category_title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.tv_category_subtitle);

			convertView.setTag(holder);
		} else
			holder = (ResultViewHolder) convertView.getTag();

		// Type 2 gets the app_bg background and back_title text; any other type gets white, with
		// black title text for type 0 and a fixed literal color otherwise. Background and text
		// color are both set on every bind, because recycled rows keep the previous row's colors.
		if (info.getType() == 2) {
			convertView.setBackgroundColor(activity.getResources().getColor(R.color.app_bg));
			holder.titleView.setTextColor(activity.getResources().getColor(R.color.back_title));
		} else {
			convertView.setBackgroundColor(activity.getResources().getColor(R.color.white));
			if (info.getType() == 0)
				holder.titleView.setTextColor(activity.getResources().getColor(R.color.black));
			else
				holder.titleView.setTextColor(0xffff7700);
		}

		holder.titleView.setText(getItemAt(position).getReleaseName());
		holder.subtitleView.setText(getItemAt(position).getContent());

		return convertView;
	}
}
