/*
 * Shows a pull-to-refresh list of people for the city saved in the user's session. onCreate shows
 * a loading dialog, wires the back row and the list, and then calls loadPeople. loadPeople posts
 * the city and leaves the reply to PeopleListCallback. The adapter is built over the same people
 * list that loadPeople clears, so every load replaces entries rather than adding to them.
 */
package com.soltavan.student.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.RatingListAdapter;
import com.soltavan.student.model.GalleryItem;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PeopleListActivity extends Activity {
	private RelativeLayout backLayout;
	PullToRefreshListView talentList;
	Handler handler = new PeopleListHandler(this);
	RatingListAdapter peopleAdapter;
	LoadingDialog loadingDialog;
	/**
	 * The adapter holds this list by reference. It must stay the same list object, or the adapter
	 * will not show what the callback puts in it.
	 */
	List<GalleryItem> people = new ArrayList<GalleryItem>();

	private void initList() {
		talentList = (PullToRefreshListView) findViewById(R.id.list_people);
		peopleAdapter = new RatingListAdapter(this, R.layout.row_rating, people);
		talentList.setAdapter(peopleAdapter);
		// BOTH lets the user pull from the top and from the bottom. Either pull reaches
		// PeopleListRefreshListener.
		talentList.setMode(PullToRefreshBase.Mode.BOTH);
		talentList.setOnRefreshListener(new PeopleListRefreshListener(this));
		talentList.setOnItemClickListener(new PeopleListItemClickListener(this));
	}
	
	/**
	 * The list is cleared before the request, so each call starts from empty. The city is read
	 * from the session on every call, so a changed city is used on the next load.
	 */
	final void loadPeople() {
		people.clear();
		UserSession userPrefs = new UserSession(this);
		userPrefs.loadCity();
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("city", userPrefs.getCityName()));
		HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/talent_list", postParams,
				new PeopleListCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.people_list);
	    // AppInitializer runs before the loading dialog is built and before the first request is
	    // posted.
	    AppInitializer.init(this);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		backLayout = (RelativeLayout) findViewById(R.id.layout_people_list_back);
		backLayout.setOnClickListener(new PeopleListBackListener(this));
		initList();
		loadPeople();
	}

}
