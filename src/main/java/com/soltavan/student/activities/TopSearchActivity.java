/*
 * A search screen that posts a keyword and the user's stored city to the job list endpoint and
 * shows the matching jobs in a list that can be pulled from either end. onCreate builds the back
 * button, the search field with its submit listener, and the result list. Responses come back
 * through the shared callback and handler fields. The jobs list is the one the adapter displays,
 * so it has to be changed in place rather than replaced.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ActivityListAdapter;
import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TopSearchActivity extends BaseActivity {
    private RelativeLayout backLayout;
    private TextView searchButton;
    EditText searchInput;
    PullToRefreshListView resultList;
    ActivityListAdapter adapter;
    LoadingDialog loadingDialog;
    /**
     * Handed to the adapter once in initResultList; assigning a new list to this field would leave
     * the list view showing the old one.
     */
    List<UserProfile> jobs = new ArrayList<>();
    int pageIndex = 0;
    /**
     * Created with the activity and reused by every loadJobs request, so every page of results
     * goes through this one callback.
     */
    HttpCallback callback = new TopSearchSearchCallback(this);
    Handler handler = new TopSearchHandler(this);
    /**
     * Sent as the title parameter by loadJobs; it stays null until something assigns it.
     */
    String keyword;

    private void initSearchViews() {
        loadingDialog = new LoadingDialog(this);
        searchButton = (TextView) findViewById(R.id.TopSearchSearchBtn);
        searchInput = (EditText) findViewById(R.id.TopSearchInput);
        searchButton.setOnClickListener(new TopSearchSubmitListener(this));

    }

    private void initResultList() {
        resultList = (PullToRefreshListView) findViewById(R.id.jobListShow);
        adapter = new ActivityListAdapter(TopSearchActivity.this,
                R.layout.item_jobinfo_new, jobs);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new TopSearchItemClickListener(this));


        //设置刷新模式__可上下拉刷新
        resultList.setMode(PullToRefreshBase.Mode.BOTH);
        // The refresh listener is told whether the user pulled from the top or the bottom, since
        // the mode above allows both.
        resultList.setOnRefreshListener(new TopSearchRefreshListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topsearch);
        AppInitializer.init(this);
        backLayout = (RelativeLayout) findViewById(R.id.TopSearchSearchBack);
        backLayout.setOnClickListener(new TopSearchCloseListener(this));
        initSearchViews();
        initResultList();
    }

    /**
     * startNum is the offset of the first result to fetch. A fresh UserSession reloads the city on
     * every call, so a city changed since the last search is used.
     */
    void loadJobs(int startNum) {
        UserSession userInfo = new UserSession(this);
        userInfo.loadCity();

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("city", userInfo.getCityName()));
        params.add(new BasicNameValuePair("show_type", "1"));
        params.add(new BasicNameValuePair("search_type", "5"));
        params.add(new BasicNameValuePair("title", keyword));
        // Concatenating with "" turns the offset into text, so 20 is sent as "20".
        params.add(new BasicNameValuePair("start_num", "" + startNum));
        HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/job_list",
                params, callback);
    }

}
