/*
 * List adapter of checkbox rows, one per SelectableItem, that writes each toggle back into its
 * item and keeps a separate select-all image in step through CheckedChangeListener. That listener
 * reads items, imageView and allChecked directly, which is why they are package-private.
 */
package com.soltavan.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltavan.student.R;
import com.soltavan.student.model.SelectableItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckBoxAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;

	private RelativeLayout container;
	/**
	 * Select-all image that CheckedChangeListener swaps between its selected and unselected
	 * drawables.
	 */
	ImageView imageView;

	List<SelectableItem> items = new ArrayList<SelectableItem>();
	private Map<Integer, View> viewCache = new HashMap<Integer, View>();

	public CheckBoxAdapter(Context ctx, View selectAllLayout,
			View selectAllButton, List<SelectableItem> types) {
		context = ctx;
		items = types;
		inflater = LayoutInflater.from(ctx);
		container = (RelativeLayout) selectAllLayout;
		imageView = (ImageView) selectAllButton;
	}

	/**
	 * True when no item is unselected, which includes an empty list, since the loop then never
	 * runs.
	 */
	final boolean allChecked() {
		for (int i = 0; i < items.size(); i++) {
			if (!items.get(i).isSelected()) {
				return false;
			}
		}
		return true;
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		CheckBoxViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.picker_item_checkbox, null);
			holder = new CheckBoxViewHolder(this);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.selected_item);
			convertView.setTag(holder);
		} else {
			holder = (CheckBoxViewHolder) convertView.getTag();
		}
		// The new listener is attached before setChecked on purpose: on a recycled row the old
		// listener still holds the previous position, and calling setChecked first would write
		// this row's state into that other item.
		holder.checkBox.setText(items.get(position).getText());
		holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(
				this, position));
		holder.checkBox.setChecked(items.get(position).isSelected());
		return convertView;
	}
}
