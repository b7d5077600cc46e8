/*
 * Click listener that closes the agreement screen by finishing its activity, whichever view was
 * clicked.
 */
package com.soltavan.student.activities;

import android.view.View;

class AgreementCloseListener implements View.OnClickListener {

    final AgreementActivity activity;

    AgreementCloseListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
