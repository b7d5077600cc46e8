package com.soltavan.student.model;

/**
 * Strings default to empty and numbers to 0, so getters return null only after a setter stores
 * null.
 */
public class ItemInfo {
	private int code = 0;
	private String title = "";
	private String summary = "";
	private String link = "";
	private int count = 0;
	private String note = "";
	
	public String getTitle() {
		return title;
	}
	
	public void setCode(int code) {
		this.code = code;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSummary() {
		return summary;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link) {
		this.link = link;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
}
