/*
 * Holds one AvatarLoadingAdapter row's views: an avatar and text views for title, content, time,
 * likes and comments.
 */
package com.soltavan.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {
	final AvatarLoadingAdapter owner;

	ListItemHolder(AvatarLoadingAdapter owner) {
		this.owner = owner;
	}

	ImageView avatar;
	TextView title;
	TextView content;
	TextView time;
	TextView likes;
	TextView comments;
}
