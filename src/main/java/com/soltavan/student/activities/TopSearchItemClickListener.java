/*
 * Opens WorkDatailActivity for the tapped search result, looking the row up in the activity's jobs
 * list and passing its job id.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.UserProfile;

class TopSearchItemClickListener implements AdapterView.OnItemClickListener {

    final TopSearchActivity activity;

    TopSearchItemClickListener(TopSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * The adapter position is one past the list index, so a tap on the first result (position 1)
     * reads jobs.get(0).
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position - 1 skips the pull-to-refresh header row
        UserProfile job = activity.jobs.get(position - 1);
        Intent intent = new Intent(activity, WorkDatailActivity.class);
        // The detail screen receives getJobId under the key "jianzhiid".
        intent.putExtra("jianzhiid", job.getJobId());
        activity.startActivity(intent);
    }

}
