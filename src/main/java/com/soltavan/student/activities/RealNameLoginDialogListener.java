/*
 * Dialog button that opens LoginActivity with request code 10, so the activity's onActivityResult
 * can act once login returns. It then dismisses the dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

class RealNameLoginDialogListener implements android.content.DialogInterface.OnClickListener {
    RealNameLoginDialogListener(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, com.soltavan.student.activities.LoginActivity.class);
        activity.startActivityForResult(intent, 10);
        dialog.dismiss();
    }

    final RealNameAuthenticationActivity activity;
}
