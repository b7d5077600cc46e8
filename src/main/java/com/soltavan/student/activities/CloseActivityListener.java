/*
 * Click listener that finishes ReleaseTucaoActivity when its view is tapped, closing the screen
 * without submitting anything.
 */
package com.soltavan.student.activities;

import android.view.View;

class CloseActivityListener implements View.OnClickListener {

    final ReleaseTucaoActivity activity;

    CloseActivityListener(ReleaseTucaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
