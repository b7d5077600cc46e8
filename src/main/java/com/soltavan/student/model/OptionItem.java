/*
 * Plain holder with a getter and setter per field and no checks; UserProfile keeps a list of these
 * as its students. The setters store null as given, so after a null is set, the matching getter
 * returns null.
 */
package com.soltavan.student.model;

/**
 * A student: id, icon, nickname and school. All fields start non-null: strings empty, studentId 0.
 */
public class OptionItem {
	private int studentId = 0;
	private String icon = "";
	private String code = "";
	private String nickname = "";
	private String school = "";
	
	public String getNickname() {
		return nickname;
	}
	
	public void setStudentId(int studentId) {
		this.studentId = studentId;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public int getStudentId() {
		return studentId;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public void setSchool(String school) {
		this.school = school;
	}
	
	public String getSchool() {
		return school;
	}
}
