/*
 * Keeps one shared in-memory map of app-wide objects, reached only through the lazily created
 * getInstance singleton; ChatListData entries go in under caller-chosen keys and the student
 * profile under a fixed key.
 */
package com.soltavan.student.util;

import com.soltavan.student.model.ChatListData;
import com.soltavan.student.model.ProfileInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局数据的存储管理，支持添加、取出和移除全局数据。
 */
public class DataStore {

	// 私有构造，只能通过getInstance获取
	private DataStore() {

	}

	// 必须是私有的
	private static DataStore instance;

	// 使用一个对象池来存放数据
	private Map<String, Object> items = new HashMap<String, Object>();

	public static DataStore getInstance() {
		if (instance == null) {
			instance = new DataStore();
		}
		return instance;
	}

	// 取回数据
	public ChatListData getItem(String key) {
		// The stored value is cast, so the key must have been filled through putItem; an absent
		// key returns null.
		return (ChatListData) items.get(key);
	}
	
	// 存储学生数据
	public void setStudentData(ProfileInfo studentData) {
		items.put("student_data", studentData);
	}

	// 存放数据
	public void putItem(String key, ChatListData dataModel) {
		items.put(key, dataModel);
	}

	// 取回学生数据
	public ProfileInfo getStudentData() {
		return (ProfileInfo) items.get("student_data");
	}
	
	// 删除数据
	public void removeItem(String key) {
		items.remove(key);
	}

}
