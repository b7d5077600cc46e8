/*
 * Lists the jobs a company has published, for the company id passed in the intent. onCreate wires
 * the back row and a list that can be pulled from either end, then loads page 0. loadJobs posts
 * company_id and start_num, and PublishedJobsCallback takes the reply. The adapter is built over
 * jobs, and pageIndex is not changed anywhere in this class.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ActivityListAdapter;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PublishedJobs extends BaseActivity {
	private RelativeLayout backLayout;
	PullToRefreshListView jobListView;
	ActivityListAdapter jobAdapter;
	List<UserProfile> jobs = new ArrayList<UserProfile>();
	int pageIndex = 0;
	private int companyId = 0;
	Handler handler = new PublishedJobsHandler(this);

	/**
	 * page is sent as start_num exactly as given, so the first load sends 0. Unlike the people
	 * list, jobs is not cleared here.
	 */
	void loadJobs(int page) {
		UserSession userPrefs = new UserSession(this);
		userPrefs.loadCity();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("company_id", "" + companyId));
		postParams.add(new BasicNameValuePair("start_num", "" + page));
		HttpUtil.post("http://www.jobboard.example/index.php/Home/Student/company_history_job", postParams,
				new PublishedJobsCallback(this));
	}

	private void initBack() {
		backLayout = (RelativeLayout) findViewById(R.id.layout_published_jobs_back);
		backLayout.setOnClickListener(new PublishedJobsBackListener(this));
	}

	private void initList() {
		jobListView = (PullToRefreshListView) findViewById(R.id.list_job);
		jobAdapter = new ActivityListAdapter(
				this, R.layout.row_talent, jobs);
		jobListView.setAdapter(jobAdapter);
		jobListView.setOnItemClickListener(new PublishedJobsItemClickListener(this));
		// BOTH allows pulls from the top and from the bottom, and both go to
		// PublishedJobsRefreshListener.
		jobListView.setMode(PullToRefreshBase.Mode.BOTH);
		jobListView.setOnRefreshListener(new PublishedJobsRefreshListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.published_jobs);
		// A missing extra gives 0, and that 0 is then sent as the company id.
		companyId = getIntent().getIntExtra("company_id", 0);
		Log.e("PublishedJobs", "company_id = " + companyId);
		initBack();
		initList();
		loadJobs(0);
	}

}
