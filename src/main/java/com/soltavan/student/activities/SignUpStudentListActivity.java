/*
 * Lists the students enrolled in one part-time job, identified by the parttime_id extra, in a list
 * that refreshes from either end. loadApplicants posts the job id and an offset, and
 * EnrolledStudentsCallback handles the reply. SignUpRefreshListener, ResumeItemClickListener and
 * the handler each receive this activity, so they can reach students, adapter and page.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ProfileAdapter;
import com.soltavan.student.model.OptionItem;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.AppInitializer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SignUpStudentListActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshListView listView;
	/**
	 * The adapter receives this same list object.
	 */
	List<OptionItem> students = new ArrayList<OptionItem>();
	BaseAdapter adapter;
	int page = 0;
	Handler handler = new EnrolledStudentsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_up_studnet_list);
		AppInitializer.init(this);
		findViewById(R.id.sign_up_student_list_rel_back).setOnClickListener(this);
		listView = (PullToRefreshListView) findViewById(R.id.sign_up_student_list_lv);
		// The adapter receives the inner ListView as well as the data list.
		adapter = new ProfileAdapter(this, students, listView.getRefreshableView());
		listView.setAdapter(adapter);
		// BOTH turns on both the pull-down and the pull-up gestures.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new SignUpRefreshListener(this));
		listView.setOnItemClickListener(new ResumeItemClickListener(this));
		// The first load starts at offset 0.
		loadApplicants(0);
	}

	final void loadApplicants(int offset) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// If the extra is missing, parttime_id is sent as 0.
		params.add(new BasicNameValuePair("parttime_id", "" + getIntent().getIntExtra("parttime_id", 0)));
		// The offset goes out as start_num, turned into a string by concatenation.
		params.add(new BasicNameValuePair("start_num", "" + offset));
		HttpUtil.post("http://appservice.example/index.php/Home/Student/enrolled_student", params, new EnrolledStudentsCallback(this));
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
