/*
 * Handles the positive button of the favourite confirmation dialog. It gathers the job id, the
 * student id and the shown title, wage and time from the activity reached through collectListener,
 * posts them to collection_job, and closes the dialog.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.soltavan.student.net.HttpUtil;

class CollectJobConfirmListener implements DialogInterface.OnClickListener {
	final CollectCheckListener collectListener;

	CollectJobConfirmListener(CollectCheckListener collectListener) {
		this.collectListener = collectListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The favourite is built from the texts currently shown in the views, so it sends whatever
		// case 1 last wrote. wage is the wageView text and release_time is the workTimeView text.
		List params = new ArrayList<BasicNameValuePair>();
		// jobId becomes text by concatenation, so a job id of 0 is still sent, as the string "0".
		params.add(new BasicNameValuePair("parttime_id",
				collectListener.activity.jobId + ""));
		params.add(new BasicNameValuePair("parttime_title",
				collectListener.activity.jobNameView.getText().toString()));
		// studentId is read from the activity as it stands when the dialog is confirmed; this
		// listener does not load the login itself.
		params.add(new BasicNameValuePair("student_id",
				collectListener.activity.studentId));
		params.add(new BasicNameValuePair("wage",
				collectListener.activity.wageView.getText().toString()));
		params.add(new BasicNameValuePair("release_time",
				collectListener.activity.workTimeView.getText().toString()));
		// The log repeats every value sent, reading each view a second time, so it matches the
		// request only while the views stay unchanged in between.
		Log.e("WorkDetailActivity", "collect job...jobId = "
				+ collectListener.activity.jobId + ",jobTitle = "
				+ collectListener.activity.jobNameView.getText().toString()
				+ ",userId = " + collectListener.activity.studentId
				+ ",wage = "
				+ collectListener.activity.wageView.getText().toString()
				+ ",time = "
				+ collectListener.activity.workTimeView.getText().toString());
		// The reply arrives in CollectJobCallback, which posts 11 or 12 to the detail handler. The
		// dialog closes without waiting for it.
		HttpUtil.post("http://appservice.example/index.php/Home/Student/collection_job", params,
				new CollectJobCallback(this));
		dialog.dismiss();
	}
}
