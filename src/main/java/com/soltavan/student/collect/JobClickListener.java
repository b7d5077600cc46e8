package com.soltavan.student.collect;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.soltavan.student.activities.WorkDatailActivity;
import com.soltavan.student.model.UserProfile;

class JobClickListener implements AdapterView.OnItemClickListener {

	final CollectJobFragment fragment;

	JobClickListener(CollectJobFragment collectjobfragment) {
		fragment = collectjobfragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions run one ahead of the list index, so position 1 is jobs[0]; the job's getJobId
		// value goes out as "jianzhiid".
		UserProfile profile = fragment.jobs.get(position - 1);
		Intent intent = new Intent(fragment.getActivity(),
				WorkDatailActivity.class);
		intent.putExtra("jianzhiid", profile.getJobId());
		fragment.startActivity(intent);
	}
}
