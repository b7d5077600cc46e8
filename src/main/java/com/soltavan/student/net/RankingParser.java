/*
 * Reads the "student_list" array of student rankings into maps and posts them to the handler with
 * what 1 and arg1 1. Values are kept as strings, with the index appended to each key; e.g. student
 * 0's name is stored under "stu_name0".
 */
package com.soltavan.student.net;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankingParser {
	private Handler handler;

	public RankingParser(String data, Handler handler) {
		this.handler = handler;
		parseRanking(data);
	}
	
	/**
	 * 解析数据.
	 * @param data 获取的数据
	 */
	private void parseRanking(String data) {
		Map<String, String> rank = new HashMap<String, String>();
		Map<Integer, Map> ranking = new HashMap<Integer, Map>();
		Message msg = new Message();
		try {
			JSONObject jsonObj = new JSONObject(data);
			JSONArray rankArr = jsonObj.getJSONArray("student_list");
			for (Integer i = 0; i < rankArr.length(); i++) {
				jsonObj = rankArr.getJSONObject(i);
				String studentId = jsonObj.getString("id");
				String studentName = jsonObj.getString("nickname");
				String college = jsonObj.getString("school");
				String jobCount = jsonObj.getString("count");
				String reputation = jsonObj.getString("star");
				String headPic = jsonObj.getString("icon");
				rank.put("stu_id" + i, studentId);
				rank.put("stu_name" + i, studentName);
				rank.put("college" + i, college);
				rank.put("parttime_num" + i, jobCount);
				rank.put("reputation" + i, reputation);
				rank.put("icon" + i, headPic);
				// Every index maps to the same rank map, which after the loop holds the keys of
				// all students.
				ranking.put(i, rank);
			}
			// Reached only when every student has parsed; a JSON error is logged and no message is
			// sent, so the handler hears nothing.
			msg.what = 1;
			msg.arg1 = 1;
			msg.obj = ranking;
			handler.sendMessage(msg);
		} catch (JSONException e) {
			Log.e("JsonRanking", "json ranking error = " + e.toString());
			e.printStackTrace();
		}
	}
}
