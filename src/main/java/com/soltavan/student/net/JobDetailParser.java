/*
 * Turns one job's JSON detail into a UserProfile and posts it to the given handler with what set
 * to 1. Parsing runs synchronously inside the constructor, on the calling thread. The message is
 * sent even when parsing fails.
 */
package com.soltavan.student.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltavan.student.model.OptionItem;
import com.soltavan.student.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one job into a UserProfile.
 */
public class JobDetailParser {
	/**
	 * Receives the finished job; it must be non-null, since sendMessage is called on it
	 * unconditionally.
	 */
	private Handler handler;

	public JobDetailParser(String data, Handler handler) {
		this.handler = handler;
		parseJobDetail(data);
	}
	
	private void parseJobDetail(String data) {
		UserProfile job = new UserProfile();
		List<OptionItem> company = new ArrayList<OptionItem>();
		try {
			// Required keys use getInt or getString, which throw on a missing key. Parsing then
			// stops and leaves later fields unset; e.g. without "title" only the id, company name
			// and company id are filled.
			JSONObject jsonObj = new JSONObject(data);
			job.setJobId(jsonObj.getInt("id"));
			job.setCompanyName(jsonObj.getString("company_name"));
			job.setCompanyId(jsonObj.getInt("company_id"));
			job.setTitle(jsonObj.getString("title"));
			job.setWorkTime(jsonObj.getString("work_time"));
			job.setReleaseTime(jsonObj.getString("release_time"));
			job.setDeadlineTime(jsonObj.getString("deadline_time"));
			job.setRecruitCount(jsonObj.getInt("number"));
			job.setWage(jsonObj.getString("wage"));
			job.setWageUnit(jsonObj.getString("wage_unit"));
			job.setJobType(jsonObj.getString("type"));
			job.setContactPerson(jsonObj.getString("contact_person"));
			job.setContactPhone(jsonObj.getString("contact_phone"));
			job.setPhoneInquiry(jsonObj.getInt("phone_inquiry"));
			job.setAddress(jsonObj.getString("address"));
			job.setWorkContent(jsonObj.getString("work_content"));
			job.setGenderRequirement(jsonObj.getInt("gender"));
			job.setEnrollCount(jsonObj.getInt("enroll_number"));
			job.setAdmissionCount(jsonObj.getInt("admission_number"));
			job.setAuthStatus(jsonObj.getInt("is_authed"));
			// These four keys are optional; when absent, those job fields stay unset.
			if (jsonObj.has("end")) {
				job.setEndStatus(jsonObj.getInt("end"));
			}
			if (jsonObj.has("status")) {
				job.setStatus(jsonObj.getInt("status"));
			}
			if (jsonObj.has("enroll_status")) {
				job.setEnrollStatus(jsonObj.getInt("enroll_status"));
			}
			if (jsonObj.has("collect_status")) {	//collectStatus，代表是否收藏关注
				job.setCollectStatus(jsonObj.getInt("collect_status"));
			}
			// "students" is also required. Each element supplies a student id and icon, and the
			// list is stored only after every element has parsed.
			JSONArray companyArr = jsonObj.getJSONArray("students");
			for (int i = 0; i < companyArr.length(); i++) {
				OptionItem item = new OptionItem();
				// jsonObj is reused to point at the current student object.
				jsonObj = companyArr.getJSONObject(i);
				item.setStudentId(jsonObj.getInt("student_id"));
				item.setIcon(jsonObj.getString("student_icon"));
				company.add(item);
			}
			job.setStudents(company);	//保存成员
		} catch (JSONException ex) {
			ex.printStackTrace();
			Log.e("JsonJobDetail", "json error = " + ex.toString());
		}
		// Reached both on success and after a JSON error, so the handler may receive a partly
		// filled job.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = job;
		handler.sendMessage(msg);		
	}
}
