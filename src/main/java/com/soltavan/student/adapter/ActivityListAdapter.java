/*
 * Adapts a list of UserProfile entries into job rows for an Android list. getView reuses a
 * recycled row through the ItemViewHolder stored in the view tag, picks a category icon from
 * getJobType(), and then fills the title, date, location line, enrollment count, wage or
 * settlement text, admission label, company flag and status badge. The showSettled flag is set
 * from outside through setShowSettled. It switches the cost field between wage and settlement text
 * for each later bind.
 */
package com.soltavan.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.model.UserProfile;

import java.util.List;

/**
 * 按分类显示图标的自定义ArrayAdapter
 */
public class ActivityListAdapter extends ArrayAdapter<UserProfile> {
	/**
	 * Layout resource given to the constructor and inflated for each new row.
	 */
	private int layoutRes;
	private Context context;
	/**
	 * Category of the row being bound. It is overwritten on each getView call, so it only has
	 * meaning during one bind.
	 */
	private String category;
	/**
	 * When true, the cost field shows settlement state instead of the wage. Defaults to false.
	 */
	private boolean showSettled = false; 
	/**
	 * Hands the list to ArrayAdapter, which then backs getItem and the row count. Keeps the layout
	 * and context for inflating rows.
	 */
	public ActivityListAdapter(Context context, int resource,
			List<UserProfile> objects) {
		super(context, resource, objects);
		this.layoutRes = resource;
		this.context = context;
	}
	/**
	 * Takes effect at the next bind of each row. This setter does not call notifyDataSetChanged,
	 * so rows already on screen keep their old text until they are redrawn.
	 */
	public void setShowSettled(boolean showSettled) {
		this.showSettled = showSettled;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppPreferences.getInstance().init(context);
		UserProfile userProfile = getItem(position);
		// getJobType() holds the category text and must not be null, or the equals calls below
		// throw.
		category = userProfile.getJobType();
		ItemViewHolder itemViewHolder;
		// A null convertView means there is no row to recycle. The layout is inflated, each child
		// is looked up once, and the children are cached in a new holder on the view tag so later
		// recycles skip findViewById.
		if (convertView == null) {
			itemViewHolder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(layoutRes, null);
			itemViewHolder.icon = (ImageView) convertView.findViewById(R.id.list_item_icon);
			itemViewHolder.name = (TextView) convertView.findViewById(R.id.list_item_name);
			itemViewHolder.date = (TextView) convertView.findViewById(R.id.list_item_date);
			itemViewHolder.distance = (TextView) convertView.findViewById(R.id.list_item_place);
			itemViewHolder.count = (TextView) convertView.findViewById(R.id.list_item_count);
			itemViewHolder.cost = (TextView) convertView.findViewById(R.id.list_item_cost);
			itemViewHolder.status = (TextView) convertView.findViewById(R.id.list_item_status);
			itemViewHolder.badge = (ImageView)convertView.findViewById(R.id.list_item_badge);
			itemViewHolder.flag = (ImageView)convertView.findViewById(R.id.list_item_flag);
			convertView.setTag(itemViewHolder);
		}else{
			// Recycled row: the holder in the tag already points at its children, so every field
			// below has to be set on each bind to overwrite the previous row's values.
			itemViewHolder = (ItemViewHolder) convertView.getTag();
		}
		
		// Exact string match. A category not listed here shows the default icon.
		if (category.equals("促销")) {
			itemViewHolder.icon.setImageResource(R.drawable.icon);
		}else if (category.equals("导游")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_daoyou);
		}else if (category.equals("模特")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_model);
		}else if (category.equals("礼仪")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_libiao);
		}else if (category.equals("传单派发")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_chuandan);
		}else if (category.equals("家教")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_jiajiao);
		}else if (category.equals("主持")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_host);
		}else if (category.equals("钟点工")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_shiwugong);
		}else if (category.equals("实习生")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_shixisheng);
		}else if (category.equals("翻译")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_translator);
		}else if (category.equals("其他")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_other);
		}else if (category.equals("导购")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_daogou);
		}else if (category.equals("客服")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_kefu);
		}else if (category.equals("督导")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_dudao);
		}else if (category.equals("安保")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_anbao);
		}else if (category.equals("服务员")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_fuwuyuan);
		}else if (category.equals("文员")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_wenyuan);
		}else if (category.equals("演出")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_php);
		}else if (category.equals("调研")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_diaoyan);
		}else if (category.equals("校代")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_xiaodai);
		}else if (category.equals("销售")) {
			itemViewHolder.icon.setImageResource(R.drawable.d_xiaoshou);
		}else{
			// The fallback uses the same drawable as the first branch.
			itemViewHolder.icon.setImageResource(R.drawable.icon);
		}
		
		itemViewHolder.name.setText(userProfile.getTitle());// 活动名
		itemViewHolder.date.setText(userProfile.getReleaseTime());// 日期
		// Mode 3 shows a distance. For example, distance 1.5 gives "距离1.5km - " followed by the
		// company name. Any other mode shows the area and the company name.
		if (userProfile.getTypeIndex() == 3) {
			itemViewHolder.distance.setText("距离"+userProfile.getDistance()+"km - "+ userProfile.getCompanyName());
		}else{
			itemViewHolder.distance.setText(userProfile.getArea()+" - "+userProfile.getCompanyName());
		}
		
		// Enrolled over recruited. For example, 3 enrolled of 10 wanted gives "3/10".
		itemViewHolder.count.setText(userProfile.getEnrollCount()+"/"+userProfile.getRecruitCount());// 报名人数/招聘人数
		// The company flag shows only when getCompanyAuth() is exactly 1. Both branches set
		// visibility, so a recycled row does not keep the previous row's flag.
		if(userProfile.getCompanyAuth() == 1){
			itemViewHolder.flag.setVisibility(View.VISIBLE);
		}else{
			itemViewHolder.flag.setVisibility(View.GONE);
		}
		// The settled label follows getPayStatus() == 1. Any other value counts as unsettled.
		if(!showSettled){
			// Wage and unit are joined with no separator, so a wage of 100 is followed directly by
			// its unit text.
			itemViewHolder.cost.setText(userProfile.getWage()+userProfile.getWageUnit());
		}else{
			itemViewHolder.cost.setText(userProfile.getPayStatus() == 1?"已结算":"未结算");
		}
		
		// -1 hides the label entirely. 0 and 1 choose between the two label texts.
		if(userProfile.getAdmissionStatus() == -1){
			itemViewHolder.status.setVisibility(View.GONE);
		}else{
			itemViewHolder.status.setVisibility(View.VISIBLE);
			if(userProfile.getAdmissionStatus() == 0){
				itemViewHolder.status.setText("待录用");
			}else if (userProfile.getAdmissionStatus() == 1) {
				itemViewHolder.status.setText("已录取");
			}
		}
		// The badge shows only when getStatus() is exactly 1. Both branches run, so a recycled row
		// is reset.
		if(userProfile.getStatus() == 1){
			itemViewHolder.badge.setVisibility(View.VISIBLE);
		}else{
			itemViewHolder.badge.setVisibility(View.GONE);
		}
		return convertView;
	}
}
