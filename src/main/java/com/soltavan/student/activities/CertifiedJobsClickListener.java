/*
 * Opens HomeTypeActivity with part_time_type 1 when this home-page entry is tapped;
 * CountdownJobsClickListener opens the same screen with 2, so only the extra picks the listing.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class CertifiedJobsClickListener implements View.OnClickListener {

    final HomePageActivity activity;

    CertifiedJobsClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeTypeActivity.class);
        intent.putExtra("part_time_type", 1);
        activity.startActivity(intent);
    }
}
