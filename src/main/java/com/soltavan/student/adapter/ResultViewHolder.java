/*
 * Created with its CategoryAdapter, which it keeps beside the row's two text views.
 */
package com.soltavan.student.adapter;

import android.widget.TextView;

/**
 * Holds one category row's title and subtitle views.
 */
final class ResultViewHolder {
	TextView titleView;
	TextView subtitleView;

	final CategoryAdapter adapter;

	ResultViewHolder(CategoryAdapter categoryAdapter) {
		adapter = categoryAdapter;
	}
}
