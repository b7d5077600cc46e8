/*
 * Caches the child views of one ActivityListAdapter row, so a recycled row is refilled without
 * repeated view lookups.
 */
package com.soltavan.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	final ActivityListAdapter adapter;

	ItemViewHolder(ActivityListAdapter adapter) { this.adapter = adapter; }
	
	ImageView icon;
	TextView name;
	TextView date;
	TextView distance;
	TextView count;
	TextView cost;
	TextView status;
	ImageView badge;
	ImageView flag;
}
