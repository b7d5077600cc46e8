/*
 * Dialog button listener for RegisterActivity that only dismisses the dialog; the activity
 * reference it holds is not read here.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class RegisterDismissListener implements android.content.DialogInterface.OnClickListener {

    final RegisterActivity activity;

    RegisterDismissListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
