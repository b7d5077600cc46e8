/*
 * Opens HomeTypeActivity with part_time_type 2; this extra is the only difference from
 * CertifiedJobsClickListener, which passes 1 to the same screen.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class CountdownJobsClickListener implements View.OnClickListener {

    final HomePageActivity activity;

    CountdownJobsClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeTypeActivity.class);
        intent.putExtra("part_time_type", 2);
        activity.startActivity(intent);
    }
}
