/*
 * Negative button of the incomplete-profile dialog raised by WorkDetailHandler; it only closes the
 * dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final WorkDetailHandler handler;

    DismissDialogListener(WorkDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
