/*
 * Confirms an enrollment from the job detail dialog by checking two states on WorkDatailActivity
 * in order. A studentId equal to the text "null" sends code 20. An incomplete profile unticks
 * favoriteCheckBox and sends code 25. Only when both checks pass does it post the job and student
 * fields with WorkDetailEnrollCallback. The dialog is dismissed in every branch.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import com.soltavan.student.net.HttpUtil;

class WorkDetailEnrollDialogListener implements
		DialogInterface.OnClickListener {
	final WorkDatailActivity activity;
	WorkDetailEnrollDialogListener(WorkDatailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		// 当点击报名，首先判断是否完善个人信息
		if (activity.studentId.equals("null")) {
			Message msg = new Message();
			msg.what = 20;
			activity.handler.sendMessage(msg);
		} else {
			// 根据个人信息是否完善判断是否可以报名兼职
			if (activity.studentInfoComplete) {
				// The fields are sent as form pairs; the job id becomes text by concatenation, and
				// school and icon come from studentProfile.
				List<NameValuePair> parms = new ArrayList<NameValuePair>();
				parms.add(new BasicNameValuePair("parttime_id", "" + activity.jobId));
				parms.add(new BasicNameValuePair("student_id", activity.studentId));
				parms.add(new BasicNameValuePair("school", activity.studentProfile.getSchool()));
				parms.add(new BasicNameValuePair("icon", activity.studentProfile.getImageUrl()));
				Log.e("WorkDetailActivity", "enroll job params = "
						+ parms.toString());
				HttpUtil.post("http://appservice.example/index.php/Home/Student/job_enroll", parms, new WorkDetailEnrollCallback(this));
			} else {
				// 如果个人信息不完善，报名没有通过，同时还原报名按钮为未报名
				activity.favoriteCheckBox.setChecked(false);
				activity.handler.sendEmptyMessage(25);
			}
		}
		//关闭报名弹窗
		arg0.dismiss();
	}
}
