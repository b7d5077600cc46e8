/*
 * Lists the student's income records in a pull-to-refresh list backed by items and a JobAdapter.
 * loadPage posts student_id and start_num, DetailIncomeCallback receives the reply, and
 * CheckInDetailHandler is kept in handler for the results. The first load starts at offset 0 while
 * the loading dialog is shown, and pulls from either end go to DetailRefreshListener.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.JobAdapter;
import com.soltavan.student.model.ItemInfo;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 收入明细，每页 10 条
 */
public class CheckInDetail extends BaseActivity {
    PullToRefreshListView listView;
    List<ItemInfo> items = new ArrayList<ItemInfo>();
    BaseAdapter adapter;
    TextView emptyView;
    LoadingDialog loadingDialog;
    int page = 0;
    Handler handler = new CheckInDetailHandler(this);

    /**
     * startNum is sent as start_num; this method shows no dialog, so each caller decides whether
     * one is needed.
     */
    final void loadPage(int startNum) {
        UserSession userSession = new UserSession(this);
        userSession.loadLogin();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("student_id", userSession.getStudentId()));
        params.add(new BasicNameValuePair("start_num", "" + startNum));
        HttpUtil.post("http://appservice.example/index.php/Home/Student/income_detail", params,
                new DetailIncomeCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_detail);
        findViewById(R.id.checkInDetail_rlytBack).setOnClickListener(new DetailBackListener(this));
        emptyView = (TextView) findViewById(R.id.checkIn_tvEmpty);
        listView = (PullToRefreshListView) findViewById(R.id.checkInDetail_listView);
        // emptyView stands in for the list whenever the adapter has no rows, including before the
        // first reply arrives.
        listView.setEmptyView(emptyView);
        // The adapter wraps the same items list that the rest of the screen fills, so rows come
        // from that list and not from a copy.
        adapter = new JobAdapter(this, items);
        listView.setAdapter(adapter);
        // Mode.BOTH turns on both pull-down and pull-up, so refresh events can come from either
        // end of the list.
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new DetailRefreshListener(this));
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        loadPage(0);
    }
}
