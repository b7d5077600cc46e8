/*
 * Shows a list of text options as radio buttons and tracks which one is checked. checkedStates
 * maps each position, written as a string, to its checked flag. RadioClickListener rewrites the
 * map on click, and getView turns it into the button state and records the checked position in
 * selected.
 */
package com.soltavan.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.soltavan.student.R;

import java.util.HashMap;
import java.util.List;

public class RadioOptionAdapter extends BaseAdapter{
	/**
	 * Last checked position seen by getView. It stays 0 until a checked row is bound, so it also
	 * reads 0 when nothing was picked.
	 */
	private int selected = 0;
    HashMap<String, Boolean> checkedStates = new HashMap<String, Boolean>();
    private boolean checked = false;
	private List<String> options;
	private Context context;
	private LayoutInflater inflater;
	public RadioOptionAdapter(Context context, List<String> options){
		this.context = context;
		this.options = options;
		inflater = LayoutInflater.from(context);
	}
	public int getSelected() {
		return selected;
	}
	@Override
	public int getCount() {
		return options.size();
	}

	@Override
	public Object getItem(int position) {
		return options.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RadioViewHolder radioViewHolder;
		if (convertView == null) {
			radioViewHolder = new RadioViewHolder(this);
			convertView = inflater.inflate(R.layout.cl_option_item, null);
			radioViewHolder.radio = (RadioButton) convertView.findViewById(R.id.cl_option_radio);
			convertView.setTag(radioViewHolder);
		} else {
			radioViewHolder = (RadioViewHolder) convertView.getTag();
		}
		radioViewHolder.radio.setText(options.get(position));
		// A fresh listener on each bind ties the click to this row's current position, which
		// matters when the view is recycled.
		radioViewHolder.radio.setOnClickListener(new RadioClickListener(this, position, radioViewHolder));
		// A missing or false entry unchecks the row and stores false, so every bound position gets
		// a key that the click listener can reset.
		if (checkedStates.get(String.valueOf(position)) != null
				&& (checkedStates.get(String.valueOf(position)) == true)) {
			checked = true;
			selected = position;
		} else {
			checked = false;
			checkedStates.put(String.valueOf(position), checked);// 这个不能erase
		}
		radioViewHolder.radio.setChecked(checked);
		return convertView;
	}
}
