/*
 * Pairs a text, fixed at construction, with a selected flag that setSelected can change later.
 */
package com.soltavan.student.model;

/**
 * 可选择的文本样式
 *
 */
public class SelectableItem {
	/**
	 * 文本
	 */
	private String text;
	
	/**
	 * 是否选择
	 */
	private boolean selected;
	
	public SelectableItem(String text, boolean selected) {
		this.text = text;
		this.selected = selected;
	}
	
	public String getText() {
		return text;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public boolean isSelected() {
		return selected;
	}
}
