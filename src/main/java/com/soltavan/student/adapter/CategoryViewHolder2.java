package com.soltavan.student.adapter;

import android.widget.TextView;

/**
 * Holds one category row's title and subtitle views.
 */
final class CategoryViewHolder2 {
	TextView titleView;
	TextView subtitleView;

	final CategoryAdapter adapter;

	CategoryViewHolder2(CategoryAdapter categoryAdapter) {
		adapter = categoryAdapter;
	}
}
