/*
 * Holds the summary row for one conversation (latest message, its send time, both user names, an
 * icon URL, a message id and a new-message flag) and flattens it into ContentValues. The
 * constructor makes every string empty, sets the flag to false and sets messageId to 1.
 */
package com.soltavan.student.model;

import android.content.ContentValues;

public class ConversationRecord {
	private int messageId;
	private String otherName;
	private String userName;
	private String newestMessage;
	private String sendTime;
	private boolean newMessage;
	private String iconUrl;
	
	public ConversationRecord() {
		messageId = 1;
		otherName = "";
		userName = "";
		newestMessage = "";
		sendTime = "";
		newMessage = false;
		iconUrl = "";
	}
	
	public String getOtherName() {
		return otherName;
	}
	
	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}
	
	public void setOtherName(String otherName) {
		this.otherName = otherName;
	}
	
	public void setNewMessage(boolean newMessage) {
		this.newMessage = newMessage;
	}
	
	public String getNewestMessage() {
		return newestMessage;
	}
	
	public void setNewestMessage(String newestMessage) {
		this.newestMessage = newestMessage;
	}
	
	public String getSendTime() {
		return sendTime;
	}
	
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
	
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}
	
	public boolean isNewMessage() {
		return newMessage;
	}
	
	public String getIconUrl() {
		return iconUrl;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserName() {
		return userName;
	}
	
	/**
	 * Keys match the field names except for the flag. The flag is written under isNewMessage as
	 * the integer 1 or 0 rather than as a boolean, so the stored value is numeric.
	 */
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("messageId", messageId);
		values.put("otherName", otherName);
		values.put("userName", userName);
		values.put("newestMessage", newestMessage);
		values.put("sendTime", sendTime);
		
		if (newMessage)
			values.put("isNewMessage", 1);
		else
			values.put("isNewMessage", 0);
		
		values.put("iconUrl", iconUrl);
		
		return values;
	}
}
