/*
 * Caches the child views of one category row, so CategoryListAdapter can rebind a recycled row
 * without searching it again.
 */
package com.soltavan.student.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CategoryViewHolder {
	final CategoryListAdapter adapter;

	CategoryViewHolder(CategoryListAdapter adapter) { this.adapter = adapter; 
		
	}
	ImageView icon;
	TextView name;
	TextView date;
	TextView timeAndPlace;
	TextView count;
	TextView cost;
	TextView status;
	ImageView badge;
}
