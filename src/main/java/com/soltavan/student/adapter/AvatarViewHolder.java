/*
 * Holds the icon, title and status views of one contact row, plus the adapter that owns it.
 */
package com.soltavan.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AvatarViewHolder {

	ImageView iconView;
	final AvatarAdapter adapter;

	TextView titleView;
	TextView statusView;

	AvatarViewHolder(AvatarAdapter avatarAdapter) {
		adapter = avatarAdapter;
	}
}
