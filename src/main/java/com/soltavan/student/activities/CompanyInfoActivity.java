/*
 * Shows a company's profile and lets the student save it as a favourite. The company id comes from
 * the launching Intent and defaults to 0. On create it asks for the company info and, only when a
 * login is stored, whether this student already saved the company; both callbacks report to
 * CompanyInfoHandler. collectCompany either asks the user to log in or posts the favourite with
 * the name and logo held in company.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.model.ContactInfo;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CompanyInfoActivity extends BaseActivity {
	TextView emptyView, nameView, addressView, authText, briefView;
	ImageView authIcon;
	RatingBar ratingBar;
	View collectButton;
	/**
	 * collectCompany reads the name and logo from this object when the button is tapped, so the
	 * values sent are whatever company holds at that moment.
	 */
	ContactInfo company = new ContactInfo();
	int companyId = 0;
	UserSession session;
	Handler handler = new CompanyInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_info);
		AppInitializer.init(this);
		session = new UserSession(this);
		// A missing company_id extra gives 0, and 0 is then sent as the company id in every
		// request.
		companyId = getIntent().getIntExtra("company_id", 0);
		emptyView = (TextView) findViewById(R.id.companyInfo_tvEmptyView);
		nameView = (TextView) findViewById(R.id.companyInfo_tvName);
		authIcon = (ImageView) findViewById(R.id.companyInfo_ivIdentify);
		authText = (TextView) findViewById(R.id.companyInfo_tvIdentify);
		briefView = (TextView) findViewById(R.id.companyInfo_tvInfo);
		addressView = (TextView) findViewById(R.id.companyInfo_tvAddress);
		ratingBar = (RatingBar) findViewById(R.id.companyInfo_rbScore);
		collectButton = findViewById(R.id.collect);
		// The collect button goes through its own listener, while back and published jobs share
		// separate instances of CompanyInfoClickListener.
		collectButton.setOnClickListener(new CompanyInfoCollectListener(this));
		findViewById(R.id.back).setOnClickListener(new CompanyInfoClickListener(this));
		findViewById(R.id.published_jobs).setOnClickListener(new CompanyInfoClickListener(this));
		loadCompanyInfo();
	}

	private void loadCompanyInfo() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("company_id", "" + companyId));
		HttpUtil.post("http://appservice.example/index.php/Home/Student/company_info", params, new CompanyInfoCallback(this));
		// The favourite-status check needs a student id, so a guest sends only the company_info
		// request.
		if (session.loadLogin()) {
			// A new list is built so that student_id is never added to the list already handed to
			// the company_info post.
			params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("company_id", "" + companyId));
			params.add(new BasicNameValuePair("student_id", session.getStudentId()));
			HttpUtil.post("http://appservice.example/index.php/Home/Student/is_collect_company", params, new IsCollectedCallback(this));
		}
	}

	final void collectCompany() {
		// loadLogin runs again at tap time, so a login completed after the screen opened is picked
		// up here.
		if (!session.loadLogin()) {
			DialogBuilder alert = new DialogBuilder(this);
			alert.setMessage("你还未登陆，是否立即登陆");
			// Confirming goes to LoginDialogOkListener and cancelling only dismisses; neither
			// button sends a favourite request.
			alert.setPositiveButton("确定", new LoginDialogOkListener(this));
			alert.setNegativeButton("取消", new DialogDismissListener(this));
			alert.create().show();
		}
		else {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("company_id", "" + companyId));
			params.add(new BasicNameValuePair("company_name", company.getCompanyName()));
			params.add(new BasicNameValuePair("logo", company.getLogo()));
			params.add(new BasicNameValuePair("student_id", session.getStudentId()));
			HttpUtil.post("http://appservice.example/index.php/Home/Student/collect_company", params, new CollectCompanyCallback(this));
		}
	}
}
