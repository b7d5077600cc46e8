package com.soltavan.student.model;

/**
 * All fields start non-null: strings empty, sortOrder 0. sortOrder is stored as given, and nothing
 * here sorts by it.
 */
public class OptionItem {
	private int sortOrder = 0;
	private String name = "";
	private String code = "";
	private String value = "";
	private String note = "";
	
	public String getValue() {
		return value;
	}
	
	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public int getSortOrder() {
		return sortOrder;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public String getNote() {
		return note;
	}
}
