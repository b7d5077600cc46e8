/*
 * Groups the circular avatar, name and info views of one profile row with the adapter that created
 * it.
 */
package com.soltavan.student.adapter;

import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

final class ProfileViewHolder {
	CircleImageView avatarView;
	TextView nameView;
	TextView infoView;
	final ProfileAdapter adapter;

	ProfileViewHolder(ProfileAdapter profileAdapter) {
		adapter = profileAdapter;
	}
}
