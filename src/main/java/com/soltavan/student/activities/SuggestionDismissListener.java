/*
 * Dialog button listener for SuggationActivity that only dismisses the dialog and leaves the
 * activity as it is; the stored activity is not read.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class SuggestionDismissListener implements android.content.DialogInterface.OnClickListener {

    final SuggationActivity activity;

    SuggestionDismissListener(SuggationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
