/*
 * Holds one stored chat line (chat type, both user names, the message, send time and icon URL) and
 * converts it to ContentValues for Android database calls. Every field starts non-null, with
 * chatType 1 and the strings empty.
 */
package com.soltavan.student.model;

import android.content.ContentValues;

public class ChatRecord {
	private int chatType = 1;
	private String otherName = "";
	private String userName = "";
	private String chatMessage = "";
	private String sendTime = "";
	private String iconUrl = "";
	
	public ChatRecord() {
		
	}
	
	public int getChatType() {
		return chatType;
	}
	
	public void setChatType(int chatType) {
		this.chatType = chatType;
	}
	
	public void setChatMessage(String chatMessage) {
		this.chatMessage = chatMessage;
	}
	
	public String getChatMessage() {
		return chatMessage;
	}
	
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setOtherName(String otherName) {
		this.otherName = otherName;
	}
	
	/**
	 * Each key is a string literal equal to the field's name, so renaming a field does not rename
	 * its key. chatType goes in as an Integer and the rest go in as Strings.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("chatType", chatType);
		values.put("otherName", otherName);
		values.put("userName", userName);
		values.put("chatMessage", chatMessage);
		values.put("sendTime", sendTime);
		values.put("iconUrl", iconUrl);
		
		return values;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
