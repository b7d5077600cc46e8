/*
 * Turns a tap in the ranking list into a PersonalResumeActivity launch for that row's entry.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the resume of the tapped student in the ranking.
 */
class PeopleListItemClickListener implements AdapterView.OnItemClickListener {

	final PeopleListActivity activity;

	PeopleListItemClickListener(PeopleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The extra is named userId, but its value is the item's label. Tapping list position 1
		// reads people index 0.
		Intent intent = new Intent(activity, PersonalResumeActivity.class);
		// position - 1 skips the pull-to-refresh header row
		intent.putExtra("userId", activity.people.get(position - 1).getLabel());
		activity.startActivity(intent);
	}
}
