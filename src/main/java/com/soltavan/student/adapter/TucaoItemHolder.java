/*
 * Holds the avatar and three text views that TucaoAdapter finds in one row.
 */
package com.soltavan.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TucaoItemHolder {
	final TucaoAdapter owner;

	TucaoItemHolder(TucaoAdapter owner) {
		this.owner = owner;
	}

	ImageView avatar;
	TextView title;
	TextView subtitle;
	TextView detail;
}
