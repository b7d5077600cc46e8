/*
 * Negative-button handler of the collect dialog: it unchecks the collect checkbox to match the
 * declined choice, then dismisses the dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;

class CollectCancelListener implements DialogInterface.OnClickListener {

    final CollectCompanyListener owner;

    CollectCancelListener(CollectCompanyListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.collectCompanyCheck.setChecked(false);
        dialog.dismiss();
    }
}
