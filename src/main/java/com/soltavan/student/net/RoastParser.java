/*
 * Reads the "data" array of comments into string maps and posts them to the handler. type picks
 * which keys each item carries and also becomes the message's what, with arg1 1. Any JSON error
 * ends parsing without sending a message.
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

public class RoastParser {
	private Handler handler;
	private int type;
	
	public RoastParser(String data, Handler handler, int type) {
		this.handler = handler;
		this.type = type;
		parseRoasts(data);
	}
	
	/**
	 * 解析数据.
	 * @param data 获取的数据
	 */
	private void parseRoasts(String data) {
		Map<String, String> comment = new HashMap<String, String>();
		Map<Integer, Map> map = new HashMap<Integer, Map>();
		Message msg = new Message();
		try {
			JSONObject jsonObj = new JSONObject(data);
			JSONArray commentArr = jsonObj.getJSONArray("data");
			for (Integer i = 0; i < commentArr.length(); i++) {
				// Reset for every item, so a field the type does not read keeps its initial value
				// instead of the previous item's.
				String commentId = "";
				String nickname = "";
				String iconPath = "";
				String commentTime = "";
				String praise = "";
				String total = "";
				jsonObj = commentArr.getJSONObject(i);
				String content = jsonObj.getString("content");
				// Type 1 reads id, icon, nickname, release_time, praise and total. Type 2 reads
				// student_icon, student_name and eva_time, but no id. Any other type reads only
				// content.
				switch (type) {
				case 1:
					commentId = jsonObj.getString("id");
					iconPath = jsonObj.getString("icon");
					nickname = jsonObj.getString("nickname");
					commentTime = jsonObj.getString("release_time");
					praise = jsonObj.getString("praise");
					total = jsonObj.getString("total");
					comment.put("discuss_time" + i, commentTime);
					comment.put("praise" + i, praise);
					comment.put("total" + i, total);
					break;
				case 2:
					iconPath = jsonObj.getString("student_icon");
					nickname = jsonObj.getString("student_name");
					commentTime = jsonObj.getString("eva_time");
					comment.put("comment_time" + i, commentTime);
					break;
				}
				comment.put("id" + i, commentId);
				comment.put("content" + i, content);
				comment.put("nickname" + i, nickname);
				comment.put("image" + i, iconPath);
				// All indexes share one comment map that holds every item's keys, e.g. "content0"
				// and "content1".
				map.put(i, comment);
			}
			msg.what = type;
			msg.arg1 = 1;
			msg.obj = map;
			handler.sendMessage(msg);
		} catch (JSONException e) {
			Log.e("Json_roast", "json roast error = " + e.toString());
			e.printStackTrace();
		}
	}
}
