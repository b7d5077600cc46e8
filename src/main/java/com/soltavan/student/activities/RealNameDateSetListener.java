/*
 * Writes the date chosen in the picker into the shared Calendar and shows it as year-MM-DD in the
 * given TextView.
 */
package com.soltavan.student.activities;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;

class RealNameDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
    RealNameDateSetListener(RealNameAuthenticationActivity activity, Calendar calendar, TextView dateField) {
        super();
        this.activity = activity;
        this.calendar = calendar;
        this.dateField = dateField;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The Calendar passed in is updated in place, so the caller's instance holds the chosen
        // date afterwards.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // monthOfYear is zero-based, so 1 is added before zero-padding. For example, monthOfYear 2
        // and dayOfMonth 5 give "03" and "05".
        String month = (monthOfYear + 1) >= 10 ? "" + (monthOfYear + 1) : "0" + (monthOfYear + 1);
        String day = dayOfMonth >= 10 ? "" + dayOfMonth : "0" + dayOfMonth;
        String date = year + "-" + month + "-" + day;
        dateField.setText(date);
    }

    final RealNameAuthenticationActivity activity;
    final Calendar calendar;
    final TextView dateField;
}
