/*
 * Listener tied to one row position that records the new checked state on that item and then
 * brings the select-all image in line.
 */
package com.soltavan.student.adapter;

import android.widget.CompoundButton;

import com.soltavan.student.R;
import com.soltavan.student.view.PickerDialog;

final class CheckedChangeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	final CheckBoxAdapter adapter;
	final int position;

	CheckedChangeListener(CheckBoxAdapter checkBoxAdapter, int position) {
		adapter = checkBoxAdapter;
		this.position = position;
	}

	/**
	 * PickerDialog.allSelected is a static flag shared by every instance; the image is swapped
	 * only when the flag actually changes.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.items.get(position).setSelected(isChecked);
		if (adapter.allChecked()) {
			if (!PickerDialog.allSelected) {
				adapter.imageView.setImageResource(R.drawable.red_selected);
				PickerDialog.allSelected = true;
			}
		} else if (PickerDialog.allSelected) {
			adapter.imageView.setImageResource(R.drawable.red_unselected);
			PickerDialog.allSelected = false;
		}
	}
}
