/*
 * Binds ChatListData entries to chat rows that show an avatar, the other party's name, the newest
 * message, its send time and an unread marker. getView inflates a row only when none is recycled
 * and keeps the child views in an ItemHolder on the view tag. Each bind then sets every field, so
 * no value from a previous row stays.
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
import com.soltavan.student.model.ChatListData;

import java.util.ArrayList;
import java.util.List;

public class UserListAdapter extends BaseAdapter{
	private Activity activity;
    /**
     * Replaced by the caller's list in the constructor. Later changes to that list show after
     * notifyDataSetChanged.
     */
    private List<ChatListData> items = new ArrayList<ChatListData>();
	public UserListAdapter(Activity activity, List<ChatListData> items) {
		super();
		this.activity = activity;
		this.items = items;
	}
	public ChatListData getEntry(int i) {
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
		// The position doubles as the id, so an entry's id changes when entries before it are
		// added or removed.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.chat_list_item,null);
			holder = new ItemHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.chat_list_avatar);
			holder.title = (TextView) convertView.findViewById(R.id.chat_list_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.chat_list_subtitle);
			holder.detail = (TextView) convertView.findViewById(R.id.chat_list_detail);
			holder.unreadMarker = convertView.findViewById(R.id.chat_list_unread);
			convertView.setTag(holder);
		}else {
			holder = (ItemHolder) convertView.getTag();
		}
		// loadAvatar is called on every bind, including when a row is recycled.
		holder.avatar.setImageDrawable(getEntry(position).loadAvatar(activity));
		holder.title.setText(getEntry(position).getOtherName());
		holder.subtitle.setText(getEntry(position).getNewestMessage());
		holder.detail.setText(getEntry(position).getSendTime());
		// Marker visibility is set in both branches, so a recycled row does not keep a stale
		// marker.
		if(getEntry(position).isUnread()){
			holder.unreadMarker.setVisibility(View.VISIBLE);
		}else{
			holder.unreadMarker.setVisibility(View.GONE);
		}
		return convertView;
	}
}
