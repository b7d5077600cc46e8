/*
 * Caches a job row's icon, title, work time and wage views plus the owning adapter.
 */
package com.soltavan.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class JobViewHolder {
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView countView;

	final JobAdapter adapter;

	JobViewHolder(JobAdapter jobAdapter) {
		adapter = jobAdapter;
	}
}
