/*
 * Records a date chosen in a DatePickerDialog both in the Calendar it was given and as text in a
 * target view on the resume form.
 */
package com.soltavan.student.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

class ResumeDatePickerListener implements DatePickerDialog.OnDateSetListener {

	final ModifyResumeActivity activity;
	final Calendar calendar;
	final TextView view;

	ResumeDatePickerListener(ModifyResumeActivity activity, Calendar calendar,
			TextView view) {
		this.activity = activity;
		this.calendar = calendar;
		this.view = view;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		calendar.set(Calendar.YEAR, year);
		// monthOfYear is zero-based, as Calendar.MONTH is; the text adds 1, so month index 2 with
		// day 5 prints as 03 and 05.
		calendar.set(Calendar.MONTH, monthOfYear);
		calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		// Format as yyyy-MM-dd with zero-padded month and day
		String month = monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : ""
				+ (monthOfYear + 1);
		String day = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
		String date = "" + year + "-" + month + "-" + day;
		// The DatePicker parameter shadows the field, so this.view is needed to reach the
		// TextView.
		this.view.setText(date);
	}

}
