/*
 * Closes the check-in detail screen when its back control is tapped.
 */
package com.soltavan.student.activities;

import android.view.View;

class DetailBackListener implements View.OnClickListener {
    final CheckInDetail detail;

    DetailBackListener(CheckInDetail checkindetail) {
        detail = checkindetail;
    }

    @Override
    public void onClick(View view) {
        detail.finish();
    }
}
