/*
 * Shows the student's saved companies in a pull-to-refresh list and lets entries be removed. Loads
 * and removals go out through HttpUtil with callbacks that post codes to CompanyHandler. That
 * handler changes companies and the adapter on the main thread. A long press opens a confirm
 * dialog, and its OK button calls removeCompany with the list index.
 */
package com.soltavan.student.collect;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.AvatarAdapter;
import com.soltavan.student.model.ContactInfo;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CollectCompanyFragment extends Fragment {
	
	PullToRefreshListView listView;
	AvatarAdapter adapter;

	List<ContactInfo> companies = new ArrayList<ContactInfo>();
	/**
	 * Start row of the most recently requested page, in steps of 10; 0 is the first page.
	 */
	int offset = 0;
	TextView emptyView;

	/**
	 * Built when the fragment is constructed, so it is bound to the thread that creates the
	 * fragment.
	 */
	Handler handler = new CompanyHandler(this);

	private void initList() {
		listView = (PullToRefreshListView) getActivity().findViewById(R.id.company_list);
		// emptyView is looked up in onActivityCreated just before initList, so it is already set
		// when attached here.
		listView.setEmptyView(emptyView);
		adapter = new AvatarAdapter(getActivity(), listView.getRefreshableView(), companies);
		listView.setAdapter(adapter);

		// BOTH turns on pull-down reload and pull-up paging, and both go to
		// CompanyRefreshListener.
		listView.setMode(Mode.BOTH);
		listView.setOnItemClickListener(new CompanyClickListener(this));
		// The long-click listener is set on the inner ListView, whose positions run one past the
		// list index; CompanyLongClickListener subtracts one.
		listView.getRefreshableView().setOnItemLongClickListener(new CompanyLongClickListener(this));
		listView.setOnRefreshListener(new CompanyRefreshListener(this));
	}

	final void loadCompanies(int startNum) {
		UserSession session = new UserSession(getActivity());
		// The student id is read from the stored login on every request.
		session.loadLogin();
		String studentId = session.getStudentId();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// startNum is sent as start_num; 0 asks for the first page.
		params.add(new BasicNameValuePair("start_num", startNum + ""));
		params.add(new BasicNameValuePair("student_id", studentId));

		String url = "http://appservice.example/index.php/Home/Student/collect_company_list";
		HttpUtil.post(url, params, new CompanyDataCallback(this));
	}

	final void confirmDelete(int position) {
		// show confirmation dialog
		DialogBuilder builder = new DialogBuilder(getActivity());
		builder.setMessage("\u5220\u9664\u6536\u85cf\u7684\u516c\u53f8");
		builder.setPositiveButton("\u786e\u5b9a", new DeleteConfirmListener(this,
				position));
		builder.setNegativeButton("\u53d6\u6d88", new CancelListener(this));

		builder.create().show();
	}

	final void removeCompany(int position) {
		UserSession session = new UserSession(getActivity());
		session.loadLogin();
		String studentId = session.getStudentId();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// position must be a valid index into companies. The same index goes with the callback, so
		// the handler can drop that row on success.
		params.add(new BasicNameValuePair("company_id", companies.get(position)
				.getCompanyId() + ""));
		params.add(new BasicNameValuePair("student_id", studentId));

		Log.e("CollectCompanyFragment", "delete company company_id = " + companies.get(position)
						.getCompanyId() + ", student_id = " + studentId);

		String url = "http://appservice.example/index.php/Home/Student/collect_company_remove";
		HttpUtil.post(url, params, new DeleteCompanyCallback(this, position));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		emptyView = (TextView) getActivity().findViewById(R.id.emptyview);
		initList();
		// The first page is requested only after the list and adapter exist, so the handler has a
		// list to fill.
		loadCompanies(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_collect_company, container,
				false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the adapter's outstanding tasks when the fragment is destroyed.
		adapter.cancelAllTasks();
	}
}
