/*
 * Holds one UserListAdapter row's views: an avatar, three text views and a marker view.
 */
package com.soltavan.student.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ItemHolder {
	final UserListAdapter owner;

	ItemHolder(UserListAdapter owner) {
		this.owner = owner;
	}

	ImageView avatar;
	TextView title;
	TextView subtitle;
	TextView detail;
	View unreadMarker;
}
