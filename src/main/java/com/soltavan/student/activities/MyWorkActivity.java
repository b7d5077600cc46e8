/*
 * List of the student's part-time jobs for one of three states. The state comes from the
 * "work_type" extra and picks the request URL, the title, the empty-list text and whether settled
 * status is shown. onCreate shows the loading view and starts the request before binding the title
 * and list. The reply goes to MyWorkListCallback together with the type. A result code of 100 from
 * a child screen clears the list and reloads the same type.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ActivityListAdapter;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.LoadingView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 我的兼职
 * 
 * work_type: 0 --- 已报名的, 1 --- 正在工作的, 2 --- 已完成的
 * 
 */
public class MyWorkActivity extends BaseActivity {
    private RelativeLayout filterLayout;
    private TextView filterText;
    PullToRefreshListView workList;
    TextView emptyText;
    ActivityListAdapter workAdapter;
    LoadingView loadingView;

    /**
     * 0, 1 or 2 as listed in the class comment; onCreate replaces it from the intent, defaulting
     * to 0.
     */
    int workType = 0;
    /**
     * The same list object is given to the adapter, so clearing or filling it changes what the
     * list shows.
     */
    List<UserProfile> workItems = new ArrayList<UserProfile>();

    Handler handler = new MyWorkHandler(this);

    /**
     * 初始化兼职内容 type = 0 --- 已报名 = 1 --- 正在工作 = 2 --- 已完成
     */
    void loadMyWork(int type) {
        // A fresh session is loaded on each call to get the student id sent with the request.
        UserSession preferences = new UserSession(this);
        preferences.loadLogin();
        String url = "";
        if (type == 0) {
            url = "http://appservice.example/index.php/Home/Student/enrolled_job";
        } else if (type == 1) {
            url = "http://appservice.example/index.php/Home/Student/job_working";
        } else if (type == 2) {
            url = "http://appservice.example/index.php/Home/Student/enrolled_finished_job";
        }

        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("student_id", preferences
                .getStudentId()));
        // The callback receives the type the request was made for.
        HttpUtil.post(url, params, new MyWorkListCallback(this, type));
    }

    private void initViews() {
        emptyText = (TextView) findViewById(R.id.empty_text);
        filterLayout = (RelativeLayout) findViewById(R.id.title_root_my_work);
        filterText = (TextView) findViewById(R.id.filter_text_my_work);
        if (workType == 0) {
            filterText.setText("已报名的兼职");
        } else if (workType == 1) {
            filterText.setText("正在工作的兼职");
        } else if (workType == 2) {
            filterText.setText("已完成的兼职");
        }
        // The whole title bar acts as back through MyWorkBackListener.
        filterLayout.setOnClickListener(new MyWorkBackListener(this));
    }

    private void initList() {
        workList = (PullToRefreshListView) findViewById(R.id.work_list);
        workList.setEmptyView(emptyText);
        workAdapter = new ActivityListAdapter(this,
                R.layout.list_item_my_work_loaded, workItems);
        // Only the completed list, type 2, shows settled state.
        if (workType == 2) {
            workAdapter.setShowSettled(true);
        }
        workList.setAdapter(workAdapter);
        workList.setOnItemClickListener(new MyWorkItemClickListener(this));
        // Mode.BOTH lets the list refresh from both the top and bottom pull; MyWorkRefreshListener
        // handles both.
        workList.setMode(Mode.BOTH);
        workList.setOnRefreshListener(new MyWorkRefreshListener(this));
    }

    final void updateEmptyText() {
        // The text changes only when the list is empty; otherwise the empty view is not shown
        // anyway.
        if (workItems.size() == 0) {
            if (workType == 0) {
                emptyText.setText("你还没有报名任何兼职");
            } else if (workType == 1) {
                emptyText.setText("你还没有正在工作的兼职");
            } else if (workType == 2) {
                emptyText.setText("你还没有已完成的兼职");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 triggers a reload: the list is cleared first so the new reply does
        // not append to old items.
        if (resultCode == 100) {
            workItems.clear();
            loadMyWork(workType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        // workType must be read before initViews and initList, which branch on it. The request
        // starts before the list and adapter are built.
        workType = getIntent().getIntExtra("work_type", 0);
        loadingView = (LoadingView) findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);
        loadMyWork(workType);
        initViews();
        initList();
    }
}
