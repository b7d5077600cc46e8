/*
 * Dialog button listener for PersonalActivity whose only effect is to dismiss the dialog it was
 * clicked in, whichever button was pressed.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class PersonalDismissListener implements android.content.DialogInterface.OnClickListener {
    PersonalDismissListener(PersonalActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    final PersonalActivity activity;
}
