/*
 * Caches the checkbox of one recycled row together with its owning adapter.
 */
package com.soltavan.student.adapter;

import android.widget.CheckBox;

final class CheckBoxViewHolder {
	CheckBox checkBox;
	final CheckBoxAdapter adapter;

	CheckBoxViewHolder(CheckBoxAdapter checkBoxAdapter) {
		adapter = checkBoxAdapter;
	}
}
