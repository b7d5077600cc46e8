/*
 * Opens the job detail screen for the tapped row. It reads the job from activity.jobs by position
 * and passes its id under the "jianzhiid" extra.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.UserProfile;

class JobItemClickListener implements AdapterView.OnItemClickListener {

    final HomePageActivity activity;

    JobItemClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as the index into activity.jobs.
        UserProfile job = activity.jobs.get(position);
        Intent intent = new Intent(activity, WorkDatailActivity.class);
        Log.e("HomePageActivity", "parttime_id = " + job.getJobId());
        intent.putExtra("jianzhiid", job.getJobId());
        activity.startActivity(intent);
    }
}
