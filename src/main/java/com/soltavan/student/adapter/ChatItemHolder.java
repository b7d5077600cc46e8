/*
 * Holds the avatar, name and text views found in one ChatAdapter row.
 */
package com.soltavan.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ChatItemHolder {
	final ChatAdapter owner;

	ChatItemHolder(ChatAdapter owner) {
		this.owner = owner;
	}

	ImageView avatar;
	TextView name;
	TextView text;
}
