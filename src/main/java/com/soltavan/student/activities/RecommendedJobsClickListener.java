/*
 * Click handler on the home page that starts HomeTypeActivity with the int extra part_time_type
 * set to 0.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class RecommendedJobsClickListener implements View.OnClickListener {

    final HomePageActivity activity;

    RecommendedJobsClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeTypeActivity.class);
        intent.putExtra("part_time_type", 0);
        activity.startActivity(intent);
    }
}
