/*
 * Shows job push messages for the user's saved city, in a list that refreshes only when pulled
 * from the top. onCreate binds the views and posts the city; PushMsgCallback takes the reply.
 * Refresh, item clicks and the back row go to listener objects that are given this activity.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.CategoryListAdapter;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PushMsgListActivity extends BaseActivity {
	private RelativeLayout backLayout;
	PullToRefreshListView msgListView;
	CategoryListAdapter msgAdapter;
	List<UserProfile> messages = new ArrayList<UserProfile>();
	Handler handler = new PushMsgHandler(this);

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.layout_push_back);
		backLayout.setOnClickListener(new PushMsgBackListener(this));
		msgListView = (PullToRefreshListView) findViewById(R.id.list_push_msg);
		msgAdapter = new CategoryListAdapter(this, messages);
		msgListView.setAdapter(msgAdapter);
		msgListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		msgListView.setOnItemClickListener(new PushMsgItemClickListener(this));
		msgListView.setOnRefreshListener(new PushMsgRefreshListener(this));
	}
	
	/**
	 * The city is read from the session on every call, so a changed city is used on the next
	 * refresh. The messages list is not cleared here.
	 */
	public void loadMessages() {
		UserSession userPrefs = new UserSession(this);
		userPrefs.loadCity();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("city", userPrefs.getCityName()));
		HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/push_job", postParams,
				new PushMsgCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_list);
		initViews();
		loadMessages();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Result 120 is set before finish, so it is the result the caller receives.
        // super.onKeyDown still runs afterwards for every key, the back key included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(120);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
