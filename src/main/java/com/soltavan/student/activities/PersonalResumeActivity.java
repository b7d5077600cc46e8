/*
 * Shows a student's resume, either the user's own or another student's, chosen by the userId
 * extra. onCreate loads the session, shows a loading dialog, binds the views and posts the id.
 * PersonalResumeCallback receives the reply. onResume posts again, so the page reloads after
 * editing. Editing hands the loaded resume to ModifyResumeActivity through the shared DataStore.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.model.ProfileInfo;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.DataStore;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PersonalResumeActivity extends BaseActivity implements
		View.OnClickListener {
	String userId;
	ImageView avatarView;
	TextView nameView, ageView, schoolView, majorView, gradeView, cityView,
			addressView, hobbyView, jobView, salaryView, birthdayView,
			genderView, phoneView, emailView;
	private RelativeLayout educationLayout, experienceLayout, skillLayout,
			awardLayout, projectLayout, certificateLayout, intentionLayout, selfEvalLayout;
	private TextView editButton;
	private RelativeLayout rootLayout;
	UserSession userPrefs;
	/**
	 * This is a single shared instance. onClick puts resume into it right before starting the
	 * editor.
	 */
	private DataStore resumeCache = DataStore.getInstance();
	ProfileInfo resume;
	LoadingDialog loadingDialog;
	Handler handler = new PersonalResumeHandler(this);

	/**
	 * Replaces five characters with "*****", and empty content returns "". Content of up to five
	 * characters is masked whole, so "1234" gives "*****". Longer content with an empty param
	 * loses its last five characters, so "13812345678" gives "138123*****". Note that replace
	 * swaps every occurrence of the chosen substring, not only the one at that position.
	 */
	String maskPhone(String content, String param) {
		String result = "";
		String changed = "";
		if (content.equals(""))
			return result;
		int length = content.length();
		Log.e("PersonalActivity", "length = " + length);
		if (length <= 5) {
			changed = content.substring(0, length);
			result = content.replace(changed, "*****");
		} else {
			if (param.equals("")) {
				changed = content.substring(length - 5, length);
				result = content.replace(changed, "*****");
				Log.e("PersonalActivity", "changed = " + result);
			} else {
				int start = content.indexOf(param);
				Log.e("PersonalActivity", "index = " + start);
				if (start >= 5) {
					changed = content.substring(start - 5, start);
					result = content.replace(changed, "*****");
				} else {
					// param missing or fewer than five characters before it: mask all that stands before it
					result = "*****" + content.substring(start < 0 ? length : start);
				}
				Log.e("PersonalActivity", "changed = " + result);
			}
		}
		return result;
	}

	private void initViews() {
		rootLayout = (RelativeLayout)findViewById(R.id.layout_resume_root);
		editButton = (TextView) findViewById(R.id.text_edit_resume);
		avatarView = (ImageView) findViewById(R.id.img_resume_avatar);
		nameView = (TextView) findViewById(R.id.text_resume_name);
		ageView = (TextView) findViewById(R.id.text_resume_age);
		schoolView = (TextView) findViewById(R.id.text_resume_school);
		majorView = (TextView) findViewById(R.id.text_resume_major);
		gradeView = (TextView) findViewById(R.id.text_resume_grade);
		cityView = (TextView) findViewById(R.id.text_resume_city);
		addressView = (TextView) findViewById(R.id.text_resume_address);
		hobbyView = (TextView) findViewById(R.id.text_resume_hobbies);
		jobView = (TextView) findViewById(R.id.text_resume_job);
		salaryView = (TextView) findViewById(R.id.text_resume_salary);
		birthdayView = (TextView) findViewById(R.id.text_resume_birthday);
		genderView = (TextView) findViewById(R.id.text_resume_gender);
		phoneView = (TextView) findViewById(R.id.text_resume_phone);
		emailView = (TextView) findViewById(R.id.text_resume_email);
		educationLayout = (RelativeLayout) findViewById(R.id.layout_resume_education);
		experienceLayout = (RelativeLayout) findViewById(R.id.layout_resume_experience);
		skillLayout = (RelativeLayout) findViewById(R.id.layout_resume_skill);
		awardLayout = (RelativeLayout) findViewById(R.id.layout_resume_award);
		projectLayout = (RelativeLayout) findViewById(R.id.layout_resume_project);
		certificateLayout = (RelativeLayout) findViewById(R.id.layout_resume_certificate);
		intentionLayout = (RelativeLayout) findViewById(R.id.layout_resume_intention);
		selfEvalLayout = (RelativeLayout) findViewById(R.id.layout_resume_self_eval);
		// Compares against the logged-in student id loaded in onCreate. userId must already be
		// set, which is why onCreate reads the extra before initViews. Another student's resume
		// hides the edit button and five sections.
		if(!userId.equals(userPrefs.getStudentId())) {
			editButton.setVisibility(View.GONE);
			awardLayout.setVisibility(View.GONE);
			projectLayout.setVisibility(View.GONE);
			certificateLayout.setVisibility(View.GONE);
			intentionLayout.setVisibility(View.GONE);
			selfEvalLayout.setVisibility(View.GONE);
		}
		rootLayout.setOnClickListener(this);
		editButton.setOnClickListener(this);
	}

	private void loadResume() {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("id", userId));
		HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/read_resume", postParams,
				new PersonalResumeCallback(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a 25 from the editor (request 1) is passed up as this page's result. The page
		// itself stays open.
		if(requestCode == 1 && resultCode == 25) {
			setResult(25);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_resume_root:
			finish();
			break;
		case R.id.text_edit_resume:
			Intent intent = new Intent(this, ModifyResumeActivity.class);
			// The editor receives the resume through resumeCache rather than through intent
			// extras.
			resumeCache.setStudentData(resume);
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_resume);
		userPrefs = new UserSession(this);
		userPrefs.loadLogin();
		userId = getIntent().getStringExtra("userId");
		loadingDialog = new LoadingDialog(this);
		loadingDialog.show();
		initViews();
		// onResume also runs right after onCreate, so on launch the resume is requested twice.
		loadResume();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadResume();
	}

}
