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
 * Parses one job into a UserProfile, storing it in that type's fields: title in realName, wage in
 * className, address in hobby.
 */
public class JobDetailParser {
	private Handler handler;

	public JobDetailParser(String data, Handler handler) {
		this.handler = handler;
		parseJobDetail(data);
	}
	
	private void parseJobDetail(String data) {
		UserProfile job = new UserProfile();
		List<OptionItem> company = new ArrayList<OptionItem>();
		try {
			JSONObject jsonObj = new JSONObject(data);
			// getInt and getString throw on a missing key, which skips every later field.
			job.setUserId(jsonObj.getInt("id"));
			job.setUserName(jsonObj.getString("company_name"));
			job.setRank(jsonObj.getInt("company_id"));
			job.setRealName(jsonObj.getString("title"));
			job.setSchool(jsonObj.getString("work_time"));
			job.setCollege(jsonObj.getString("release_time"));
			job.setMajor(jsonObj.getString("deadline_time"));
			job.setGrade(jsonObj.getInt("number"));
			job.setClassName(jsonObj.getString("wage"));
			job.setStudentNo(jsonObj.getString("wage_unit"));
			job.setPhone(jsonObj.getString("type"));
			job.setEmail(jsonObj.getString("contact_person"));
			job.setAddress(jsonObj.getString("contact_phone"));
			job.setScore(jsonObj.getInt("phone_inquiry"));
			job.setHobby(jsonObj.getString("address"));
			job.setBirthday(jsonObj.getString("work_content"));
			job.setGold(jsonObj.getInt("gender"));
			job.setCredit(jsonObj.getInt("enroll_number"));
			job.setLevel(jsonObj.getInt("admission_number"));
			job.setFriendCount(jsonObj.getInt("is_authed"));
			// These four keys are optional; when absent, the profile fields stay unset.
			if (jsonObj.has("end")) {
				job.setGender(jsonObj.getInt("end"));
			}
			if (jsonObj.has("status")) {
				job.setInviteCount(jsonObj.getInt("status"));
			}
			if (jsonObj.has("enroll_status")) {
				job.setFollowCount(jsonObj.getInt("enroll_status"));
			}
			if (jsonObj.has("collect_status")) {	//lastCollegeId，代表是否收藏关注
				job.setLastCollegeId(jsonObj.getInt("collect_status"));
			}
			// jsonObj is reassigned to each member entry, so all job fields must be read before
			// this loop.
			JSONArray companyArr = jsonObj.getJSONArray("students");
			for (int i = 0; i < companyArr.length(); i++) {
				OptionItem item = new OptionItem();
				jsonObj = companyArr.getJSONObject(i);
				item.setSortOrder(jsonObj.getInt("student_id"));
				item.setName(jsonObj.getString("student_icon"));
				company.add(item);
			}
			job.setFriends(company);	//保存成员
		} catch (JSONException ex) {
			ex.printStackTrace();
			Log.e("JsonJobDetail", "json error = " + ex.toString());
		}
		// Message what 1 is sent even after a JSON error, holding whatever was set before it.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = job;
		handler.sendMessage(msg);		
	}
}
