/*
 * Shows the student's saved part-time jobs in a pull-to-refresh list and lets entries be removed
 * after confirmation. Loads and removals go out through HttpUtil with callbacks that receive this
 * fragment. Results arrive on CollectHandler, which is built with the fragment. A long press opens
 * confirmDelete, and the OK button there is wired with the same position.
 */
package com.soltavan.student.collect;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ActivityListAdapter;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.net.JobListParser;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CollectJobFragment extends Fragment {
	PullToRefreshListView listView;
	JobListParser jobListParser;
	TextView emptyView;
	ActivityListAdapter adapter;

	List<UserProfile> jobs = new ArrayList<UserProfile>();
	/**
	 * Paging offset for the job list; it starts at the first page.
	 */
	int offset = 0;

	/**
	 * Created when the fragment is constructed, so it is bound to the thread that creates the
	 * fragment.
	 */
	Handler handler = new CollectHandler(this);

	private void initList() {
		listView = (PullToRefreshListView) getActivity().findViewById(R.id.job_list);
		// emptyView is found in onActivityCreated before initList runs, so it is already set when
		// attached.
		listView.setEmptyView(emptyView);
		adapter = new ActivityListAdapter(getActivity(), R.layout.list_activity_item, jobs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JobClickListener(this));
		// The long-click listener goes on the inner ListView rather than on the pull-to-refresh
		// wrapper.
		listView.getRefreshableView().setOnItemLongClickListener(new CollectLongClickListener(this));
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new CollectRefreshListener(this));
	}

	/**
	 * position indexes jobs and is passed with the request to its callback; the job's getJobId
	 * value is sent as parttime_id.
	 */
	final void deleteJob(int position) {
		UserSession session = new UserSession(getActivity());
		session.loadLogin();
		String studentId = session.getStudentId();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// position must be a valid index into jobs, or get throws.
		params.add(new BasicNameValuePair("parttime_id", jobs.get(position)
				.getJobId() + ""));
		params.add(new BasicNameValuePair("student_id", studentId));

		String url = "http://appservice.example/index.php/Home/Student/collect_parttime_remove";
		// The callback keeps position so the reply can be tied back to the row.
		HttpUtil.post(url, params, new CancelCollectCallback(this, position));
	}

	final void confirmDelete(int position) {
		DialogBuilder builder = new DialogBuilder(getActivity());
		builder.setMessage("\u5220\u9664\u6536\u85cf\u7684\u517c\u804c");
		builder.setPositiveButton("\u786e\u5b9a", new CancelDialogOkListener(
				this, position));
		builder.setNegativeButton("\u53d6\u6d88",
				new DialogDismissListener(this));

		builder.create().show();
	}

	/**
	 * startNum is the first row to fetch and is sent as start_num; 0 is the first page.
	 */
	public void loadJobs(int startNum) {
		UserSession session = new UserSession(getActivity());
		session.loadLogin();
		String studentId = session.getStudentId();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("start_num", startNum + ""));
		params.add(new BasicNameValuePair("student_id", studentId));

		String url = "http://appservice.example/index.php/Home/Student/collect_job_list";
		HttpUtil.post(url, params, new CollectListCallback(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		emptyView = (TextView) getActivity().findViewById(R.id.tv_empty);
		initList();
		// The first page is requested after initList, so the list and adapter are ready.
		loadJobs(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_collect_job, container,
				false);
	}
}
