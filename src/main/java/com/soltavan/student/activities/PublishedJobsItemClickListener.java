/*
 * Opens WorkDatailActivity for the tapped job, passing the job's id under the extra key jianzhiid.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.UserProfile;

class PublishedJobsItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	PublishedJobsItemClickListener(PublishedJobs activity) {
		super();
		this.activity = activity;
	}

	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Positions are offset by one, so position 1 maps to jobs index 0, because the
		// pull-to-refresh list puts a row ahead of the data.
		UserProfile profile = activity.jobs.get(position - 1);
		Intent intent = new Intent(activity, com.soltavan.student.activities.WorkDatailActivity.class);
		intent.putExtra("jianzhiid", profile.getJobId());
		activity.startActivity(intent);
	}

	final PublishedJobs activity;
}
