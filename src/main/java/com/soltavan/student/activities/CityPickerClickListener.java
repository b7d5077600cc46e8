/*
 * Opens the area picker dialog when the city view is tapped, and passes it a callback that writes
 * the chosen area back to MainActivity.
 */
package com.soltavan.student.activities;

import android.view.View;

import com.soltavan.student.util.Validator;
import com.soltavan.student.view.AreaPickerDialog;

class CityPickerClickListener implements View.OnClickListener {

    final MainActivity activity;

    CityPickerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped, so two dialogs are not opened at once.
        if (Validator.isFastClick()) return;
        AreaPickerDialog dialog = new AreaPickerDialog(activity, new CitySelectCallback(this));
        dialog.show();
    }
}
