/*
 * Backs a chat list with ChatMessage objects, inflating a left or right bubble by message type and
 * filling in the avatar and text. addMessage either appends a new message or replaces an equal one
 * in place, then refreshes the list.
 */
package com.soltavan.student.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.soltavan.student.R;
import com.soltavan.student.model.ChatMessage;

public class ChatAdapter extends BaseAdapter {
	List<ChatMessage> messages = new ArrayList<ChatMessage>();
	final String senderName = "Alex";
	Activity activity;

	public ChatAdapter(Activity activity, List<ChatMessage> messages) {
		this.activity = activity;
		this.messages = messages;
	}

	public ChatMessage getMessage(int i) {
		return messages.get(i);
	}

	public void addMessage(ChatMessage message) {
		int index = messages.indexOf(message);
		// indexOf relies on ChatMessage.equals. A new message gets the current size as its id,
		// e.g. 3 messages give id 3, before it is appended.
		if (index < 0) {
			message.setMessageId(messages.size());
			messages.add(message);
			Log.e("ChatAdapter", "add message ... size = " + messages.size());
		} else {
			// remove drops the first equal entry, which sits at index, so adding at index puts the
			// passed object in the same slot.
			messages.remove(message);
			messages.add(index, message);
		}
		notifyDataSetChanged();
	}

	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int i) {
		return getMessage(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		final ChatMessage message = getMessage(i);
		int type = message.getType();
		ChatItemHolder holder = new ChatItemHolder(this);
		// A new row is inflated on every call, so the layout always matches the type: 1 is left,
		// any other value is right.
		if (type == 1) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.chat_item_left, null);
		} else {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.chat_item_right, null);
		}
		holder.avatar = (ImageView) convertView
				.findViewById(R.id.iv_chat_avatar);
		holder.name = (TextView) convertView.findViewById(R.id.tv_chat_name);
		holder.text = (TextView) convertView.findViewById(R.id.tv_chat_content);
		convertView.setTag(holder);
		holder.avatar.setImageDrawable(getMessage(i).loadAvatar(activity));

		holder.text.setText(message.getContent());
		return convertView;
	}
}
