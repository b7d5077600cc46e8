/*
 * A date picker dialog whose title shows the picked date as year, month and day with Chinese unit
 * characters, updated on every change; the month is 0-based, so 1 is added, e.g. 0 shows as 1月.
 */
package com.soltavan.student.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

public class DateTitleDialog extends DatePickerDialog {
    public DateTitleDialog(Context context, OnDateSetListener callback,
                           int year, int monthOfYear, int dayOfMonth) {
        super(context, callback, year, monthOfYear, dayOfMonth);
        setTitle(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");

    }

    @Override
    public void onDateChanged(DatePicker view, int year,
                              int month, int day) {
        super.onDateChanged(view, year, month, day);
        setTitle(year + "年" + (month + 1) + "月" + day + "日");
    }

}
