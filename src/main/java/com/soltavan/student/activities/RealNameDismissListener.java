/*
 * Dialog button listener for RealNameAuthenticationActivity that dismisses the dialog on any
 * button and does nothing else.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class RealNameDismissListener implements android.content.DialogInterface.OnClickListener {
    RealNameDismissListener(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final RealNameAuthenticationActivity activity;
}
