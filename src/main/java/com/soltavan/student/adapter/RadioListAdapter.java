/*
 * Backs a single-choice list of provinces, cities or districts, chosen by which constructor is
 * used and by its two flags. Each row's radio button reflects checkStates, keyed by the position
 * as a string. A click clears all states, marks one and redraws. getView initialises
 * PreferenceHelper and reads the saved province on every call.
 */
package com.soltavan.student.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.soltavan.student.R;
import com.soltavan.student.model.CityModel;
import com.soltavan.student.model.DistrictModel;
import com.soltavan.student.model.PreferenceHelper;
import com.soltavan.student.model.ProvinceModel;

import java.util.HashMap;
import java.util.List;

public class RadioListAdapter extends BaseAdapter{
	
	private int initialPosition = -1;
	
	private int checkedPosition = 0;
	/**
	 * useFirstList picks provinces, otherwise useSecondList picks cities, otherwise districts; the
	 * city constructor leaves useSecondList at its default of true.
	 */
	private boolean useFirstList = true;
	private boolean useSecondList = true;
	
	private List<ProvinceModel> provinces;
	private List<CityModel> cities;
	private List<DistrictModel> areas;
	

	private Context context;
	private LayoutInflater inflater;

	HashMap<String, Boolean> checkStates = new HashMap<String, Boolean>();

	boolean autoCheckDefault = true;

	public int getCheckedPosition() {
		return checkedPosition;
	}
	public RadioListAdapter(Context context, List<ProvinceModel> provinces) {
		this.context = context;
		this.provinces = provinces;
		inflater = LayoutInflater.from(context);
	}

	public RadioListAdapter(Context context, List<CityModel> cities, boolean firstList) {
		this.context = context;
		this.cities = cities;
		this.useFirstList = firstList;
		inflater = LayoutInflater.from(context);
	}
	
	public RadioListAdapter(Context context, List<DistrictModel> areas, boolean firstList,boolean secondList) {
		this.context = context;
		this.areas = areas;
		this.useFirstList = firstList;
		this.useSecondList = secondList;
		inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// The lists not chosen by the flags are null, so only the matching one is read; for
		// example, (context, cities, false) counts cities.
		return useFirstList? provinces.size():useSecondList? cities.size() :  areas.size();
	}

	@Override
	public Object getItem(int position) {
		return useFirstList? provinces.get(position) : useSecondList? cities.get(position) : areas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final RadioHolder holder;
		PreferenceHelper mPreferenceHelper = PreferenceHelper.getInstance();
		mPreferenceHelper.init(context);
		
		if (convertView == null) {
			holder = new RadioHolder();
			convertView = inflater.inflate(R.layout.item_profile_radio, null);
			holder.radio = (RadioButton) convertView.findViewById(R.id.item_profile_radio);
			convertView.setTag(holder);
		} else {
			holder = (RadioHolder) convertView.getTag();
		}

		if(useFirstList )
		holder.radio.setText(provinces.get(position).getName());
		else
		holder.radio.setText(useSecondList? cities.get(position).getName() :  areas.get(position).getName());

		holder.radio.setOnClickListener(new CheckClickListener(position, holder));
		// A missing or false entry is stored as false and unchecks the row. This reset matters
		// because a recycled view keeps the previous row's check.
		if (checkStates.get(String.valueOf(position))==null || checkStates.get(String.valueOf(position)) == false) {
			checkStates.put(String.valueOf(position), false);
			holder.radio.setChecked(false);
		}else {
			holder.radio.setChecked(true);
			// checkedPosition follows the last checked row that getView draws.
			checkedPosition = position;
		}

		// Until the user picks an item, pre-check the saved province or the first entry
		if (useFirstList) {
			// The saved province index defaults to 0 when no value is stored. This branch also
			// moves checkedPosition, while the city and district branch checks row 0 without doing
			// so.
			if (position == mPreferenceHelper.loadInt("PROVINCE", 0) && autoCheckDefault == true) {
				holder.radio.setChecked(true);
				checkedPosition = position;
			}
		}else{
			if (position == 0 && autoCheckDefault == true) {
				holder.radio.setChecked(true);
			}
		}
		
		
		return convertView;
	}
	
	private class RadioHolder {
		RadioButton radio;
	}

	private class CheckClickListener implements View.OnClickListener {
		int position;
		RadioHolder holder;

		CheckClickListener(int position, RadioHolder holder) {
			this.position = position;
			this.holder = holder;
		}

		/**
		 * Every state is cleared before the clicked one is set, which keeps a single true entry.
		 * autoCheckDefault is then turned off, so the defaults stop overriding the choice on later
		 * redraws.
		 */
		@Override
		public void onClick(View v) {			
			for (int i = 0; i < getCount(); i++) {
				checkStates.put(String.valueOf(i), false);
				checkedPosition =  position;
			}
			checkStates.put(String.valueOf(position), true);
			holder.radio.setChecked(true);

			notifyDataSetChanged();
			autoCheckDefault = false;
		}
	};
}
