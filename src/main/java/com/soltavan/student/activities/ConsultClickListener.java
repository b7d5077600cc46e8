/*
 * Handles ConsultActivity's back and send controls. Send validates the typed text and posts it
 * along with the job id and the session's student details.
 */
package com.soltavan.student.activities;

import android.view.View;
import android.widget.Toast;

import com.soltavan.student.net.HttpUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class ConsultClickListener implements View.OnClickListener {

	final ConsultActivity activity;
	
	ConsultClickListener(ConsultActivity context) {
		activity = context;
	}
	
	@Override
	public void onClick(View v) {
	
		// The two checks are separate ifs that compare views by identity, so a view matching
		// neither does nothing.
		if (v == activity.backLayout) {
			activity.finish();
		}
		if (v == activity.sendButton) {
			// Only a completely empty field is rejected; whitespace-only text is still sent.
			if (activity.contentInput.getText().toString().equals("")) {
				Toast.makeText(activity, "发布内容不能为空！", Toast.LENGTH_SHORT).show();
			}
			else {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				// A missing parttime_id extra is sent as "0".
				params.add(new BasicNameValuePair("parttime_id", "" + activity.getIntent().getIntExtra("parttime_id", 0)));
				params.add(new BasicNameValuePair("release_id", activity.session.getStudentId()));
				params.add(new BasicNameValuePair("release_name", activity.session.getNickname()));
				params.add(new BasicNameValuePair("content", activity.contentInput.getText().toString()));
				// The session's gender is sent in the type field.
				params.add(new BasicNameValuePair("type", activity.session.getGender()));
				// ConsultReleaseCallback receives this listener, not the activity.
				HttpUtil.post("http://appservice.jobboard.example/index.php/Home/Student/release_message", params, new ConsultReleaseCallback(this));
			}
		}
	}

}
