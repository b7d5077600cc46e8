/*
 * Handles the cancel choice of the update dialog by closing it. Nothing is downloaded and nothing
 * is saved.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener {

    final UpdateHandler handler;

    UpdateCancelListener(UpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
