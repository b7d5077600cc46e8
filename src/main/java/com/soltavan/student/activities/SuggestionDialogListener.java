/*
 * Dialog button listener whose mode picks the follow-up screen. Mode 0 opens LoginActivity, mode 1
 * opens ModifyResumeActivity and any other value opens nothing.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

class SuggestionDialogListener implements android.content.DialogInterface.OnClickListener {

    final SuggationActivity activity;
    final int mode;

    SuggestionDialogListener(SuggationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent;
        if (this.mode == 0) {
            intent = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(intent);
        } else if (this.mode == 1) {
            intent = new Intent(this.activity, ModifyResumeActivity.class);
            this.activity.startActivity(intent);
        }

        // Dismissal comes after the branch, so the dialog closes even when no screen is opened.
        dialog.dismiss();
    }

}
