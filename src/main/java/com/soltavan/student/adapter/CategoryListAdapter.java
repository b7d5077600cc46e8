/*
 * Binds UserProfile entries to category rows. getView reuses rows through a CategoryViewHolder in
 * the view tag and maps the category text to an icon resource. It then fills the title, date, area
 * and company, enrollment count, wage, nickname and a company badge. The list passed in is kept as
 * a reference, so changes to it show after notifyDataSetChanged.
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
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.util.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders UserProfile rows with an icon chosen by the category text returned by getJobType().
 */
public class CategoryListAdapter extends BaseAdapter{
	/**
	 * Category of the row being bound. It only has meaning during one getView call.
	 */
	private String category;
	private Activity activity;
	/**
	 * The constructor replaces this empty list with the caller's list.
	 */
	private List<UserProfile> items = new ArrayList<UserProfile>();
	/**
	 * Icon chosen for the current row. Each branch of the category chain assigns it before it is
	 * used.
	 */
	private int iconRes = R.drawable.icon;
	private SettingsStore prefs;

	public CategoryListAdapter(Activity activity, List<UserProfile> items) {
		super();
		this.activity = activity;
		this.items = items;
		prefs = new SettingsStore(activity, "preference_user");
	}
	/**
	 * Throws IndexOutOfBoundsException for a position outside the list.
	 */
	public UserProfile getEntry(int i) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryViewHolder holder;
		UserProfile entry = getEntry(position);
		// Only a new row looks up its children. The holder is saved in the tag for reuse.
		if(convertView == null){
			holder = new CategoryViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.activity_list_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.category_item_icon);
			holder.name = (TextView) convertView.findViewById(R.id.category_item_name);
			holder.date = (TextView) convertView.findViewById(R.id.category_item_date);
			holder.timeAndPlace = (TextView) convertView.findViewById(R.id.category_item_place);
			holder.count = (TextView) convertView.findViewById(R.id.category_item_count);
			holder.cost = (TextView) convertView.findViewById(R.id.category_item_cost);
			holder.status = (TextView) convertView.findViewById(R.id.category_item_status);
			holder.badge = (ImageView)convertView.findViewById(R.id.category_item_badge);
			convertView.setTag(holder);
		}else{
			holder = (CategoryViewHolder) convertView.getTag();
		}
		// getJobType() must not return null here, or equals throws. Matching is exact,
		// case-sensitive string equality.
		category = entry.getJobType();
		if (category.equals("促销")) {
			iconRes = R.drawable.icon;
		}else if (category.equals("导游")) {
			iconRes = R.drawable.d_daoyou;
		}else if (category.equals("模特")) {
			iconRes = R.drawable.d_model;
		}else if (category.equals("礼仪")) {
			iconRes = R.drawable.d_libiao;
		}else if (category.equals("传单派发")) {
			iconRes = R.drawable.d_chuandan;
		}else if (category.equals("家教")) {
			iconRes = R.drawable.d_jiajiao;
		}else if (category.equals("主持")) {
			iconRes = R.drawable.d_host;
		}else if (category.equals("钟点工")) {
			iconRes = R.drawable.d_shiwugong;
		}else if (category.equals("实习生")) {
			iconRes = R.drawable.d_shixisheng;
		}else if (category.equals("翻译")) {
			iconRes = R.drawable.d_translator;
		}else if (category.equals("其他")) {
			iconRes = R.drawable.d_other;
		}else if (category.equals("导购")) {
			iconRes = R.drawable.d_daogou;
		}else if (category.equals("客服")) {
			iconRes = R.drawable.d_kefu;
		}else if (category.equals("督导")) {
			iconRes = R.drawable.d_dudao;
		}else if (category.equals("调研")) {
			iconRes = R.drawable.d_diaoyan;
		}else if (category.equals("校代")) {
			iconRes = R.drawable.d_xiaodai;
		}else if (category.equals("销售")) {
			iconRes = R.drawable.d_xiaoshou;
		}else if (category.equals("安保")) {
			iconRes = R.drawable.d_anbao;
		}else if (category.equals("服务员")) {
			iconRes = R.drawable.d_fuwuyuan;
		}else if (category.equals("文员")) {
			iconRes = R.drawable.d_wenyuan;
		}else if (category.equals("演出")) {
			iconRes = R.drawable.d_php;
		}else{
			iconRes = R.drawable.icon;
		}
		holder.icon.setImageResource(iconRes);// 分类图标
		holder.name.setText(entry.getTitle());// 活动名
		holder.date.setText(entry.getReleaseTime());// 日期

		// Shown as the area, a spaced dash, then the company name.
		holder.timeAndPlace.setText(entry.getArea()+" - "+entry.getCompanyName());// 地点
		
		// For example, 5 enrolled of 2 recruited show "5/2".
		holder.count.setText(entry.getEnrollCount()+"/"+entry.getRecruitCount());// 报名人数/招聘人数
		// Wage and wage unit are joined with no separator.
		holder.cost.setText(entry.getWage()+entry.getWageUnit());
		// The status field shows the nickname here, not an admission state.
		holder.status.setText(entry.getNickname());
		
		// The badge shows only when getCompanyAuth() is exactly 1. Both branches run, so a
		// recycled row is reset.
		if(entry.getCompanyAuth() == 1){
			holder.badge.setVisibility(View.VISIBLE);
		}else{
			holder.badge.setVisibility(View.GONE);
		}
		return convertView;
	}
	
}
