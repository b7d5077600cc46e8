package com.soltavan.student.model;

/**
 * Strings default to empty and numbers to 0. Setters store values without checks.
 */
public class ResultInfo {
	private int rank = 0;
	private int position = 0;
	private String title = "";
	private String subtitle = "";
	private String content = "";
	private int count = 0;
	
	public String getTitle() {
		return title;
	}
	
	public void setPosition(int position) {
		this.position = position;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public int getCount() {
		return count;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
