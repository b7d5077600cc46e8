/*
 * List adapter for job ItemInfo rows that shows an icon picked from the job type, then the title,
 * the work time and the wage prefixed with a plus sign. Each bind re-inits the AppPreferences
 * singleton, chooses the icon into the instance field iconRes, and only then wires or reuses the
 * view holder.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.model.ItemInfo;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter extends BaseAdapter {
	private Activity activity;

	private List<ItemInfo> items = new ArrayList<ItemInfo>();

	private String category;
	/**
	 * category and iconRes belong to the adapter, not to a row; each getView overwrites them
	 * before use, so between calls they hold the last bound row's values.
	 */
	private int iconRes = R.drawable.category_tab_jz_selector;

	public JobAdapter(Activity activity, List<ItemInfo> items) {
		this.activity = activity;
		this.items = items;
	}

	public ItemInfo getItemAt(int position) {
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
		// Runs for every row bound, so the singleton's prefs and editor are fetched again on each
		// bind.
		AppPreferences.getInstance().init(activity);
		ItemInfo info = getItemAt(position);
		JobViewHolder holder = null;
		// A holder is created only when a new row is inflated, so a non-null holder further down
		// marks a fresh view whose child views still need looking up.
		if (convertView == null) {
			holder = new JobViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.category_item_job, null);
		}

			// Every bind re-chooses the icon. A summary matching none of the branches below gets
			// the first selector.
			category = info.getJobType();
			/** 职位名称 */
			if (category.equals("促销")) {
				// Each label is matched with an exact, case-sensitive equals on the whole job
				// type, and the first match wins; a type with extra spaces or a longer label falls
				// to the default.
				iconRes = R.drawable.category_tab_jz_selector;
			} else if (category.equals("导游")) {
				iconRes = R.drawable.category_tab_ms_selector;
			} else if (category.equals("模特")) {
				iconRes = R.drawable.category_tab_td_selector;
			} else if (category.equals("礼仪")) {
				iconRes = R.drawable.category_tab_pr_selector;
			} else if (category.equals("传单派发")) {
				iconRes = R.drawable.category_tab_yx_selector;
			} else if (category.equals("家教")) {
				iconRes = R.drawable.category_tab_ast_selector;
			} else if (category.equals("主持")) {
				iconRes = R.drawable.category_tab_awp_selector;
			} else if (category.equals("钟点工")) {
				iconRes = R.drawable.category_tab_adp_selector;
			} else if (category.equals("实习生")) {
				iconRes = R.drawable.category_tab_mobapp_selector;
			} else if (category.equals("翻译")) {
				iconRes = R.drawable.category_tab_f_selector;
			} else if (category.equals("其他")) {
				iconRes = R.drawable.category_tab_te_selector;
			} else if (category.equals("导购")) {
				iconRes = R.drawable.category_tab_oi_selector;
			} else if (category.equals("客服")) {
				iconRes = R.drawable.category_tab_tcl_selector;
			} else if (category.equals("督导")) {
				iconRes = R.drawable.category_tab_awr_selector;
			} else if (category.equals("调研")) {
				iconRes = R.drawable.category_tab_test_selector;
			} else if (category.equals("校代")) {
				iconRes = R.drawable.category_tab_androidphone_selector;
			} else if (category.equals("销售")) {
				iconRes = R.drawable.category_tab_iframework_selector;
			} else if (category.equals("安保")) {
				iconRes = R.drawable.category_tab_monitor_selector;
			} else if (category.equals("服务员")) {
				iconRes = R.drawable.category_tab_packaging_selector;
			} else if (category.equals("文员")) {
				iconRes = R.drawable.category_tab_position_selector;
			} else if (category.equals("演出")) {
				iconRes = R.drawable.category_tab_software_selector;
			} else {
				iconRes = R.drawable.category_tab_jz_selector;
			}

		// Recycled rows take the holder from the tag set when they were first inflated.
		if (holder != null) {
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.item_info_level1);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.item_info_level2);
			holder.countView = (TextView) convertView
					.findViewById(R.id.item_info_split_line);
			convertView.setTag(holder);
		} else {
			holder = (JobViewHolder) convertView.getTag();
		}

		holder.iconView.setImageResource(iconRes);
		holder.titleView.setText(info.getTitle());
		holder.subtitleView.setText(info.getWorkTime());
		// The wage is appended after a plus sign, so a wage of 80 shows as +80.
		holder.countView.setText("+" + info.getWage());

		return convertView;
	}
}
