/*
 * Shows one part-time job and lets the student enroll, cancel, evaluate, call, consult, share, or
 * open the company and applicant screens. onCreate reads the job id and work type from the intent
 * and binds the views. It then posts the detail, student-info and message-board requests, whose
 * callbacks and WorkDetailHandler write results back into the package-visible fields. The apply
 * button's label, chosen from workType, is the state the click handler branches on. Actions that
 * need an account compare studentId with the string "null" and show the login prompt instead.
 * onResume re-runs onProfileLoaded when the login state has changed.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.CategoryAdapter;
import com.soltavan.student.util.DensityUtil;
import com.soltavan.student.model.OptionItem;
import com.soltavan.student.model.ResultInfo;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.service.ImageLoader;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;
import com.soltavan.student.view.LoadingDialog;
import com.soltavan.student.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import net.quanolia.avatars.AvatarDrawableFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WorkDatailActivity extends BaseActivity implements View.OnClickListener {
	
	TextView titleView;
	TextView jobNameView, applyButton, typeView, placeView, wageView, dateView,
			postDateView, workTimeView, infoView, addressView,
			descriptionView, evaluateView;
	private TextView shareView;
	TextView phoneView;
	TextView consultCountView;
	TextView phoneNumberView;
	private TextView callView;
	private LinearLayout evaluatedLayout, companyLayout;
	private ListViewForScrollView listView;
	private RelativeLayout applyLayout, profileLayout, moreApplicantsLayout;
	private TextView consultView;
	private ImageView evaluateIcon;
	ImageView logoView;
	CheckBox favoriteCheckBox;
	
	/**
	 * Backs the avatar row; showContactedPeople replaces its whole contents on each call.
	 */
	List<OptionItem> contactedList = new ArrayList<OptionItem>();
	RelativeLayout contactedLayout = null;
	RadioGroup contactedGroup = null;
	TextView contactedTitle = null;
	
	CategoryAdapter listAdapter;
	UserSession studentProfile;
	private boolean loggedIn = false;
	/**
	 * Starts at 0 and is never assigned in this class. It is sent as company_id by the company and
	 * evaluate actions.
	 */
	int companyId = 0;
	PullToRefreshScrollView pullRefreshScrollView;
	/**
	 * This same list object is handed to listAdapter in initJobList.
	 */
	List<ResultInfo> messageList = new ArrayList<ResultInfo>();
	/**
	 * Compared with the string "null" before any action that needs an account.
	 */
	String studentId;
	
	/**
	 * When false, tapping call shows a no-phone-consultation toast instead of dialing.
	 */
	boolean canCall = true;
	/**
	 * From the myWorkType extra. 0, 1 and 2 select the cancel, working and evaluate labels of the
	 * apply button; -1, the default when the extra is missing, or any other value selects enroll.
	 */
	int workType = -1;
	
	LoadingDialog loadingHelper;
	
	int jobId;
	String phoneNumber;
	/**
	 * Set only by onActivityResult for request and result 25. Consulting is allowed only once it
	 * is true.
	 */
	boolean studentInfoComplete = false;
	/**
	 * Created during field initialisation, so it exists before onCreate starts any request.
	 */
	Handler handler = new WorkDetailHandler(this);
	private RadioGroup.OnCheckedChangeListener checkedListener = new PersonalResumeOpenListener(this);
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_detail);
		AppInitializer.init(this);
		studentProfile = new UserSession(this);
		loadingHelper = new LoadingDialog(this);
		// The loading dialog is shown before any request is sent.
		loadingHelper.show();
		loggedIn = studentProfile.loadLogin();
		studentId = studentProfile.getStudentId();
		
		Intent intent = getIntent();
		// A missing jianzhiid extra leaves jobId at 0, which is still sent to the server.
		jobId = intent.getIntExtra("jianzhiid", 0);
		Log.e("WorkDetailActivity", "parttime_id = " + jobId);
		workType = intent.getIntExtra("myWorkType",-1);
		
		// findViews binds the views that later replies and clicks write to. setupPullToRefresh,
		// reached through onProfileLoaded, binds the apply and favourite controls.
		findViews();
		onProfileLoaded(studentProfile);
		// The adapter is attached before the message board is requested.
		initJobList();
		loadMessageBoard();
	}
	 
	 @Override
	protected void onDestroy() {
		 
		 super.onDestroy();
	}
	 
	 @Override
	protected void onResume() {
		 
		 super.onResume();
		 // A fresh UserSession is read so that a login or logout made on another screen is
		 // noticed. loggedIn holds the state last applied.
		 UserSession userSession = new UserSession(this);
		 boolean isLogin = userSession.loadLogin();
		 // Only a change reloads, so returning to this screen with the same state sends no
		 // requests.
		 if (loggedIn != isLogin) {
			 loggedIn = isLogin;
			 onProfileLoaded(userSession);
		 }
	}
	
	private void onProfileLoaded(UserSession profile) {
		// Takes the id from the given profile, which in onResume is the freshly read session.
		this.studentId = profile.getStudentId();
		profileLayout = (RelativeLayout) findViewById(R.id.my_profile_layout);
		profileLayout.setOnClickListener(new FinishClickListener(this));
		
		// Each call re-sends the detail and student-info requests and resets the apply button from
		// workType.
		loadJobDetail();
		setupPullToRefresh();
		checkStudentInfo();
	}

	void showContactedPeople(List<OptionItem> list) {
		// Copies the entries into contactedList, so later changes to the caller's list do not
		// affect this row.
		contactedList.clear();
		contactedList.addAll(list);
		// The title count is the full list size, even when only five avatars are shown.
		contactedTitle.setText("已联系工作的人（" + list.size() + "）");
		if (list.size() == 0) {
			// An empty list hides the row without removing earlier avatars.
			contactedLayout.setVisibility(View.GONE);
		}
		else {
			// Five or more people also show the more-applicants link. For example, 7 people give
			// five avatars plus the link, and 3 give three avatars and no link.
			if (list.size() >= 5) {
				moreApplicantsLayout.setVisibility(View.VISIBLE);
			}
			else {
				moreApplicantsLayout.setVisibility(View.GONE);
			}
			contactedLayout.setVisibility(View.VISIBLE);
			// Old avatars are removed first so that a reload does not add a second set.
			contactedGroup.removeAllViews();
			int size = list.size() >= 5 ? 5 : list.size();
			for (int i = 0; i < size; i++) {
				int id = list.get(i).getStudentId();
				RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_avatar, null);
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_placeholder);
				// Each button shows the placeholder avatar until ImageLoader delivers the icon.
				radioButton.setButtonDrawable(createAvatarDrawable(bitmap));
				// The button id is the student id, so a checked-change event carries the chosen
				// student's id.
				radioButton.setId(id);
				contactedGroup.addView(radioButton);
				
				// StudentIconCallback is given this avatar's position i.
				ImageLoader.load(this, list.get(i).getIcon(), new StudentIconCallback(this, i));
			}
		}
	}

	// Hides the last three digits of the phone number
	String maskPhone(String phone) {
		// An empty number returns an empty string. Otherwise the last three characters become
		// asterisks, for example "12345678" becomes "12345***".
		String changed = "";
		if (!phone.equals("")) {
			int length = phone.length();
			Log.e("WorkDetailActivity", "length = " + length);
			changed = phone.substring(0, length - 3) + "***";
			Log.e("WorkDetailActivity", "changed = " + changed);
		}
		return changed;
	}

	void setControlsEnabled(boolean enabled) {
		shareView.setEnabled(enabled);
		favoriteCheckBox.setEnabled(enabled);
		companyLayout.setEnabled(enabled);
		// Enabling a RadioGroup does not reach its children, so the loop sets each avatar button
		// itself.
		contactedGroup.setEnabled(enabled);
		for (int i = 0; i < contactedGroup.getChildCount(); i++) {
			contactedGroup.getChildAt(i).setEnabled(enabled);
		}
		moreApplicantsLayout.setEnabled(enabled);
		callView.setEnabled(enabled);
		consultView.setEnabled(enabled);
		applyButton.setEnabled(enabled);
		// The working label keeps the apply button disabled even when everything else is enabled.
		if (applyButton.getText().equals("正在工作")) {
			applyButton.setEnabled(false);
		}
		applyLayout.setEnabled(enabled);
		// Enabled hides the evaluate prompt and shows the evaluated layout; disabled does the
		// reverse.
		if (enabled) {
			evaluateView.setVisibility(View.GONE);
			evaluatedLayout.setVisibility(View.VISIBLE);
			evaluateIcon.setVisibility(View.GONE);
		}
		else {
			evaluateIcon.setVisibility(View.VISIBLE);
			evaluateView.setVisibility(View.VISIBLE);
			// With workType 2 the prompt offers evaluation; otherwise it is disabled and shows the
			// expired text.
			if (workType == 2) {
				evaluateView.setText("立即评价");
			}
			else {
				evaluateView.setEnabled(false);
				evaluateView.setText("该兼职已过期");
			}
			evaluatedLayout.setVisibility(View.GONE);
		}
	}

	private void initJobList() {
		listView = (ListViewForScrollView) findViewById(R.id.list);
		// setFocusable(false) keeps the embedded list from taking focus inside the scroll view.
		listView.setFocusable(false);
		// listAdapter wraps messageList itself, the same list that onActivityResult clears.
		listAdapter = new CategoryAdapter(this, messageList);
		listView.setAdapter(listAdapter);
	}
	



	
	final void loadMessageBoard() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The board is keyed by the job id under "id", and WorkDetailMessageBoardCallback receives
		// the reply.
		params.add(new BasicNameValuePair("id", "" + jobId));
		String url = "http://appservice.jobboard.example/index.php/Home/Student/message_board_info";
		HttpUtil.post(url, params, new WorkDetailMessageBoardCallback(this));
	}

	private void findViews() {
		jobNameView = (TextView) findViewById(R.id.job_name);
		typeView = (TextView) findViewById(R.id.type);
		placeView = (TextView) findViewById(R.id.place);
		postDateView = (TextView) findViewById(R.id.post_date);
		logoView = (ImageView) findViewById(R.id.logo);
		wageView = (TextView) findViewById(R.id.wage);
		workTimeView = (TextView) findViewById(R.id.work_time);
		infoView = (TextView) findViewById(R.id.info);
		infoView.setOnClickListener(new MapClickListener(this));
		dateView = (TextView) findViewById(R.id.phone);
		addressView = (TextView) findViewById(R.id.address);
		phoneView = (TextView) findViewById(R.id.job_phone);
		descriptionView = (TextView) findViewById(R.id.job_description);
		shareView = (TextView) findViewById(R.id.share);
		callView = (TextView) findViewById(R.id.call);
		evaluateView = (TextView) findViewById(R.id.evaluate);
		evaluatedLayout = (LinearLayout) findViewById(R.id.evaluated_layout);
		evaluateIcon = (ImageView) findViewById(R.id.evaluate_icon);
		// This activity's onClick handles share, call, company, evaluate, more-applicants, consult
		// and apply, matching on view id.
		shareView.setOnClickListener(this);
		callView.setOnClickListener(this);
		contactedLayout = (RelativeLayout) findViewById(R.id.contacted_layout);
		contactedGroup = (RadioGroup) findViewById(R.id.avatar_group);
		contactedTitle = (TextView) findViewById(R.id.contacted_title);
		// The checked listener is attached here, before showContactedPeople adds any buttons.
		contactedGroup.setOnCheckedChangeListener(checkedListener);
		moreApplicantsLayout = (RelativeLayout) findViewById(R.id.more_applicants_layout);
		
		titleView = (TextView) findViewById(R.id.title);
		companyLayout = (LinearLayout) findViewById(R.id.company_layout);
		phoneNumberView = (TextView) findViewById(R.id.phone_number);
		consultView = (TextView) findViewById(R.id.consult);
		consultCountView = (TextView) findViewById(R.id.workdetail_tvConsullCount);
		companyLayout.setOnClickListener(this);
		consultView.setOnClickListener(this);
		moreApplicantsLayout.setOnClickListener(this);
		evaluateView.setOnClickListener(this);
		
	}

	private void setupPullToRefresh() {
		pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		// setFillViewport(true) stretches shorter content to the scroll view's full height.
		pullRefreshScrollView.getRefreshableView().setFillViewport(true);
		favoriteCheckBox = (CheckBox) findViewById(R.id.favorite);
		applyLayout = (RelativeLayout) findViewById(R.id.apply_layout);
		applyButton = (TextView) findViewById(R.id.apply);
		applyButton.setOnClickListener(this);
		
		// workType picks the label that onClick later matches. 0 gives 取消报名 (cancel), 1 gives 正在工作
		// (working, disabled), 2 gives 立即评价 (evaluate), and anything else gives 立即报名 (enroll).
		if (workType == 0) {
			applyButton.setText("取消报名");
		}
		else if (workType == 1) {
			applyButton.setText("正在工作");
			applyButton.setEnabled(false);
		}
		else if (workType == 2) {
			applyButton.setText("立即评价");
		}
		else {
			applyButton.setText("立即报名");
		}
		
		applyLayout.setOnClickListener(new ApplyLayoutClickListener(this));
		favoriteCheckBox.setOnCheckedChangeListener(new CollectCheckListener(this));
		// Only a pull down from the top triggers WorkDetailRefreshListener.
		pullRefreshScrollView.setMode(Mode.PULL_FROM_START);
		pullRefreshScrollView.setOnRefreshListener(new WorkDetailRefreshListener(this));
	}
	
	final void cancelEnrollment() {
		// A logged-out student gets the login prompt. Otherwise the job and student ids go to the
		// cancel endpoint, and CancelEnrollCallback handles the reply.
		if (studentId.equals("null")) {
			showLoginPrompt();
		}
		else {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("parttime_id", "" + jobId));
			params.add(new BasicNameValuePair("student_id", studentId));
			String url = "http://appservice.jobboard.example/index.php/Home/Student/cancle_enrolled_job";
			HttpUtil.post(url, params, new CancelEnrollCallback(this));
		}
		
	}

	final void showLoginPrompt() {
		// The favourite box is unchecked before the prompt appears, whichever action led here.
		favoriteCheckBox.setChecked(false);
		DialogBuilder alert = new DialogBuilder(this);
		alert.setMessage("你还未登陆，是否立即登陆");
		alert.setPositiveButton("确定", new LoginRedirectListener(this));
		alert.setNegativeButton("取消", new CancelDialogListener(this));
		alert.create().show();
	}

	private void shareJob() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享到");
		// The shared link carries jobId, so it points to this same job.
		String url = "http://www.jobboard.example/index.php/Home/Index/job_details?parttime_id=" + jobId;
		String text = "朕在校懂APP上发现了一个很不错的兼职，特意请众位爱卿也来体验一番。→_→ " + url;
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// createChooser lets the user pick the sharing app each time.
		startActivity(Intent.createChooser(intent, "分享到"));
	}


	final void loadJobDetail() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Sends the job id under partime_id together with the student id and school.
		// WorkDetailDetailCallback handles the reply.
		params.add(new BasicNameValuePair("partime_id", "" + jobId));
		params.add(new BasicNameValuePair("student_id", studentId));
		params.add(new BasicNameValuePair("school", studentProfile.getSchool()));
		String url = "http://appservice.jobboard.example/index.php/Home/Student/job_detail";
		HttpUtil.post(url, params, new WorkDetailDetailCallback(this));
	}
	
	final void checkStudentInfo() {
		studentProfile.loadLogin();
		// Logged-out students send no request; otherwise CheckStudentInfoCallback handles the
		// reply.
		if (!studentProfile.getStudentId().equals("null")) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("student_id", studentProfile.getStudentId()));
			Log.e("WorkDetailActivity", "check student params " + params.toString());
			String url = "http://appservice.jobboard.example/index.php/Home/Student/check_student_info";
			HttpUtil.post(url, params, new CheckStudentInfoCallback(this));
		}
		
	}
	
	Drawable createAvatarDrawable(Bitmap bitmap) {
		
		// A null bitmap falls back to the placeholder avatar.
		if (bitmap == null) 
			bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar_placeholder);
		// Scales to a square of 50dp in pixels for this screen, ignoring the aspect ratio, with
		// filtering on.
		bitmap = Bitmap.createScaledBitmap(bitmap, DensityUtil.dpToPx(this, 50.0F), DensityUtil.dpToPx(this, 50.0F), true);
		return new AvatarDrawableFactory(getResources()).getBorderedRoundedAvatarDrawable(bitmap);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and the result code must be 25 to mark the student's info as
		// complete.
		if (requestCode == 25 && resultCode == 25) {
			studentInfoComplete = true;
		}
		// 100 matches the consult screen started from onClick. After a post, the board list is
		// emptied and fetched again.
		if (requestCode == 100 && resultCode == 100) {
			messageList.clear();
			loadMessageBoard();
		}
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.share:
			shareJob();
			break;
			
		case R.id.company_layout:
			Intent intent = new Intent(this, CompanyInfoActivity.class);
			intent.putExtra("company_id", companyId);
			startActivity(intent);
			break;
			
		case R.id.evaluate:
			Intent evaluation = new Intent(this, EvaluationActivity.class);
			evaluation.putExtra("company_id", companyId);
			evaluation.putExtra("parttime_id", jobId);
			startActivity(evaluation);
			break;
			
		case R.id.more_applicants_layout:
			Intent list = new Intent(this, SignUpStudentListActivity.class);
			list.putExtra("parttime_id", jobId);
			startActivity(list);
			break;
			
		case R.id.call:
			// Calling needs a login and canCall. The dialer opens only when the job phone text is
			// non-empty, and it dials phoneNumber.
			if (studentId.equals("null")) {
				showLoginPrompt();
			}
			else if (canCall == true){
				if (!phoneView.getText().equals("")) {
					// ACTION_DIAL fills in the dialer without placing the call.
					Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
					call.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(call);
				}
			}
			else {
				Toast.makeText(this, "该兼职暂不支持电话咨询", Toast.LENGTH_SHORT).show();
			}
			break;
			
		case R.id.consult:
			if (studentId.equals("null")) {
				showLoginPrompt();
			}
			else {
				// Consulting needs complete student info; otherwise the favourite box is unchecked
				// and code 25 goes to the handler.
				if (studentInfoComplete) {
					Intent activityIntent = new Intent(this, ConsultActivity.class);
					activityIntent.putExtra("parttime_id", jobId);
					// Started with request code 100, so a new message reloads the board in
					// onActivityResult.
					startActivityForResult(activityIntent, 100);
				}
				else {
					favoriteCheckBox.setChecked(false);
					handler.sendEmptyMessage(25);
				}
			}
			break;
			
		case R.id.apply:
			if (studentId.equals("null")) {
				showLoginPrompt();
			}
			else{
				// The label is the enrollment state. Cancel and enroll each ask for confirmation
				// first, and evaluate opens EvaluationActivity with the job's details. The working
				// label matches no branch, so nothing happens.
				String btnText = applyButton.getText().toString();
				if (btnText.equals("取消报名")) {
					DialogBuilder alert = new DialogBuilder(this);
					alert.setMessage("启禀陛下，取消报名30分钟后才可再次报名，陛下三思啊");
					alert.setPositiveButton("朕意已决", new ConfirmDialogListener(this));
					alert.setNegativeButton("日后再说", new WorkDetailDismissListener(this));
					alert.create().show();
				}
				else if (btnText.equals("立即报名")) {
					DialogBuilder alert = new DialogBuilder(this);
					alert.setMessage("是否报名");
					alert.setPositiveButton("确定", new WorkDetailEnrollDialogListener(this));
					alert.setNegativeButton("取消", new WorkDetailCancelListener(this));
					alert.create().show();
				}
				else if (btnText.equals("立即评价")) {
					Intent activityIntent = new Intent(this, EvaluationActivity.class);
					activityIntent.putExtra("company_id", companyId);
					activityIntent.putExtra("parttime_id", jobId);
					activityIntent.putExtra("parttime_name", jobNameView.getText().toString());
					activityIntent.putExtra("wage", wageView.getText().toString());
					activityIntent.putExtra("work_time", workTimeView.getText().toString());
					startActivity(activityIntent);
				}
			}
			break;
			
		default:
			break;
		}
	}

}
