/*
 * Dialog button handler in the registration flow that closes the current dialog and opens an area
 * picker, whose choice goes to an AddressPickedListener built with this listener.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

import com.soltavan.student.view.AreaPickerDialog;

class AddressPickClickListener implements DialogInterface.OnClickListener {

    final RegisterActivity activity;

    AddressPickClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AreaPickerDialog picker = new AreaPickerDialog(this.activity, new AddressPickedListener(this));
        // A tap outside the picker leaves it open.
        picker.setCanceledOnTouchOutside(false);
        picker.show();
    }
}
