/*
 * Parses the "job_list" array into UserProfile summaries and posts the list to the handler with
 * what 1, synchronously from the constructor. Each entry needs ten keys; distance, status,
 * company_auth and company_name are read only when present.
 */
package com.soltavan.student.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltavan.student.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobListParser {
	private Handler handler;

	public JobListParser(String data, Handler handler) {
		this.handler = handler;
		parseJobList(data);
	}
	
	private void parseJobList(String data) {
		List<UserProfile> jobList = new ArrayList<UserProfile>();
		try {
			JSONObject jsonObj = new JSONObject(data);
			JSONArray jobsArr = jsonObj.getJSONArray("job_list");
			for (Integer i = 0; i < jobsArr.length(); i++) {
				jsonObj = jobsArr.getJSONObject(i);
				UserProfile job = new UserProfile();
				job.setJobId(jsonObj.getInt("id"));
				job.setTitle(jsonObj.getString("title"));
				job.setJobType(jsonObj.getString("type"));
				job.setWage(jsonObj.getString("wage"));
				job.setEnrollCount(jsonObj.getInt("count"));
				job.setRecruitCount(jsonObj.getInt("number"));
				job.setArea(jsonObj.getString("area"));
				job.setAddress(jsonObj.getString("address"));
				job.setReleaseTime(jsonObj.getString("release_time"));
				job.setWageUnit(jsonObj.getString("wage_unit"));
				if (jsonObj.has("distance")) {
					job.setDistance(jsonObj.getDouble("distance"));
				}
				if (jsonObj.has("status")) {
					job.setStatus(jsonObj.getInt("status"));
				}
				if (jsonObj.has("company_auth")) {
					job.setCompanyAuth(jsonObj.getInt("company_auth"));
				}
				if (jsonObj.has("company_name")) {
					job.setCompanyName(jsonObj.getString("company_name"));
				}
				// A job is added only after all of its required keys have parsed.
				jobList.add(job);
			}
		} catch (JSONException e) {
			Log.e("PartTimeJson", "json error = " + e.toString());
			e.printStackTrace();
		}
		// Sent even after a JSON error, carrying the jobs parsed before it; e.g. a bad third entry
		// leaves two, and a bad or missing "job_list" leaves an empty list.
		Message msg = new Message();
		msg.what = 1;
		msg.obj = jobList;
		handler.sendMessage(msg);
	}
}
