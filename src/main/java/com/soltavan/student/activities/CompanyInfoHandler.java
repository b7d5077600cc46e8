/*
 * Updates CompanyInfoActivity's views from the codes its callbacks send. Codes -1 and 1 report the
 * details load and 107 reports a failure. Codes 11 and 12 report a collect attempt, and 13 means
 * the company is already collected.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.soltavan.student.R;
import com.soltavan.student.model.ContactInfo;

class CompanyInfoHandler extends Handler {
	 
	final CompanyInfoActivity activity;
	
	CompanyInfoHandler(CompanyInfoActivity context) {
		activity = context;
	}
	
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case -1:
			activity.emptyView.setText("获取信息失败");
			activity.emptyView.setVisibility(View.VISIBLE);
			break;

		case 1:
			activity.emptyView.setVisibility(View.GONE);
			// Stores the ContactInfo on the activity before filling in the name, address, brief
			// and star count.
			activity.company = (ContactInfo) msg.obj;
			activity.nameView.setText(activity.company.getCompanyName());
			activity.addressView.setText(activity.company.getAddress());
			// The authenticated (已认证) and unauthenticated (未认证) states each switch the icon, the
			// text colour and the text together.
			if (activity.company.isAuthenticated() == true) {
				activity.authIcon.setBackgroundResource(R.drawable.blue);
				activity.authText.setTextColor(activity.getResources().getColor(R.color.iw_info_button_text));
				activity.authText.setText("已认证");
			}
			else {
				activity.authIcon.setBackgroundResource(R.drawable.gray);
				activity.authText.setTextColor(activity.getResources().getColor(R.color.black_34));
				activity.authText.setText("未认证");
			}
			activity.briefView.setText(activity.company.getBrief());
			// The company's rating becomes the number of stars the bar shows.
			activity.ratingBar.setNumStars(activity.company.getRating());
			break;

		case 107:
			Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
			break;
			
		case 11:
			Toast.makeText(activity, "收藏成功", Toast.LENGTH_LONG).show();
			// Disabling the button blocks a second collect request. Code 13 does the same without
			// a toast.
			activity.collectButton.setEnabled(false);
			break;
			
		case 12:
			Toast.makeText(activity, "收藏失败", Toast.LENGTH_LONG).show();
			// A failed collect leaves the button enabled so the user can retry.
			break;
			
		case 13:
			activity.collectButton.setEnabled(false);
			break;

		default:
			break;
		}
	}

}
