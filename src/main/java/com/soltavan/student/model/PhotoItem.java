package com.soltavan.student.model;

import android.graphics.Bitmap;

//核心图片数据管理类
public class PhotoItem {
	private String name;
	private Bitmap thumbnail;
	private int pageCount;
	private String summary;
	private String title;
	private String[] tags;
	private String pageCountText = null;
	private boolean selected;
	
	/**
	 * Leaves summary, title and pageCountText null and pageCount 0.
	 */
	public PhotoItem(String name, Bitmap thumbnail, String[] tags) {
		this.name = name;
		this.thumbnail = thumbnail;
		this.tags = tags;
		this.selected = false;
	}
	
	public PhotoItem(String name, Bitmap thumbnail, String[] tags, String lastPageNum, String myTitle) {
		this.name = name;
		this.thumbnail = thumbnail;
		this.tags = tags;
		
		this.pageCountText = lastPageNum;
		// Throws NumberFormatException when lastPageNum is null or not a plain integer, for
		// example "12a".
		this.pageCount = Integer.parseInt(lastPageNum);
		this.summary = myTitle;
		this.selected = false;
	}
	
	public String getTitle() {		
		return title;
	}
	
	public void setPageCount(int count) {
		pageCount = count;
	}
	
	public void setTitle(String output) {
		title = output;	
	}
	public void setSelected(boolean state)
	{
		selected = state;
	}
	public String getName() {
		return name;
	}
	
	public String[] getTags() {
		return tags;
	}
	
	public int getPageCount() {
		return pageCount;
	}
	
	public String getSummary() {
		return summary;
	}
	public boolean isSelected()
	{
		return this.selected;
	}
}
