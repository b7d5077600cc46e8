/*
 * Opens WorkDatailActivity for a tapped work row, passing the job id and the activity's work type,
 * and waits for a result under request code 100.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.model.UserProfile;

class MyWorkItemClickListener implements AdapterView.OnItemClickListener {
	
	final MyWorkActivity activity;
	
	MyWorkItemClickListener(MyWorkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The list's first row is the pull-to-refresh header
		UserProfile profile = activity.workItems.get(pos - 1);

		Intent detailIntent = new Intent(activity, WorkDatailActivity.class);
		detailIntent.putExtra("jianzhiid", profile.getJobId());
		detailIntent.putExtra("myWorkType", activity.workType);
		activity.startActivityForResult(detailIntent, 100);
	}

}
