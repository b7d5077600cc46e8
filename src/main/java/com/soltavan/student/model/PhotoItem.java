/*
 * Holds one photo entry: id, in-memory thumbnail, tags, praise and comment counts, an avatar URL
 * and a selection flag. The praise count is kept as an int, while the comment count stays a
 * String. The second constructor takes both as text and parses only the praise count.
 */
package com.soltavan.student.model;

import android.graphics.Bitmap;

//核心图片数据管理类
public class PhotoItem {
	private String id;
	private Bitmap thumbnail;
	private int praiseCount;
	private String commentCount;
	private String avatarUrl;
	private String[] tags;
	private String praiseText = null;
	private boolean selected;
	
	/**
	 * Leaves commentCount, avatarUrl and praiseText null and praiseCount 0.
	 */
	public PhotoItem(String id, Bitmap thumbnail, String[] tags) {
		this.id = id;
		this.thumbnail = thumbnail;
		this.tags = tags;
		this.selected = false;
	}
	
	/**
	 * The praise text is stored before it is parsed, and commentCount is stored without any check.
	 */
	public PhotoItem(String id, Bitmap thumbnail, String[] tags, String praiseCount, String commentCount) {
		this.id = id;
		this.thumbnail = thumbnail;
		this.tags = tags;
		
		this.praiseText = praiseCount;
		// Throws NumberFormatException when praiseCount is null or not a plain integer, for
		// example "12a".
		this.praiseCount = Integer.parseInt(praiseCount);
		this.commentCount = commentCount;
		this.selected = false;
	}
	
	public String getAvatarUrl() {		
		return avatarUrl;
	}
	
	public void setPraiseCount(int count) {
		praiseCount = count;
	}
	
	public void setAvatarUrl(String output) {
		avatarUrl = output;	
	}
	public void setSelected(boolean state)
	{
		selected = state;
	}
	public String getId() {
		return id;
	}
	
	public String[] getTags() {
		return tags;
	}
	
	public int getPraiseCount() {
		return praiseCount;
	}
	
	public String getCommentCount() {
		return commentCount;
	}
	public boolean isSelected()
	{
		return this.selected;
	}
}
