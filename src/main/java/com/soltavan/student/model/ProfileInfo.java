/*
 * Holds a student's profile (the main entry, personal details, contact data and the detailed
 * record) and cleans several values as they are set. Strings that are too short, or that equal the
 * literal text "null", become empty. Every field starts non-null, so getters return empty strings,
 * or 0 for gender, until set. Each cleaning setter calls a String method on its argument, so it
 * throws NullPointerException on null.
 */
package com.soltavan.student.model;

// 学生档案总目录
public class ProfileInfo {
	// 主目录
	private String studentName = "";
	private String nickname = "";
	private String avatarPath = "";
	private int gender = 0;
	
	// 个人信息
	private String height = "";
	private String province = "";
	private String city = "";
	private String area = "";
	private String school = "";
	
	// 联系方式
	private String mobile = "";
	private String qq = "";
	private String email = "";
	
	// 详细档案
	private String birthYear = "";
	private String enrollmentDate = "";
	private String workExperience = "";
	private String jobIntention = "";
	private String selfIntroduction = "";
	
	public String getStudentName() {
		return studentName;
	}
	
	public void setGender(int gender) {
		this.gender = gender;
	}
	
	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public String getAvatarPath() {
		return avatarPath;
	}
	
	public void setAvatarPath(String avatarPath) {
		// Paths shorter than 5 characters are cleared: "a.jp" becomes "", while "a.jpg" is kept.
		if (avatarPath.length() < 5)
			this.avatarPath = "";
		else
			this.avatarPath = avatarPath;
	}
	
	public int getGender() {
		return gender;
	}
	
	public void setHeight(String height) {
		// In effect only the exact text "null" is cleared; "0" and every other value are stored as
		// given.
		if (!height.equals("null") || height.equals("0"))
			this.height = height;
		else
			this.height = "";
	}
	
	public String getHeight() {
		return height;
	}
	
	public void setProvince(String province) {
		// Values shorter than 2 characters, or equal to "null", become empty: "A" is cleared and
		// "AB" is kept.
		if (province.length() < 2 || province.equals("null"))
			this.province = "";
		else
			this.province = province;
	}
	
	public String getProvince() {
		return province;
	}
	
	/**
	 * Same rule as setProvince.
	 */
	public void setCity(String city) {
		if (city.length() < 2 || city.equals("null"))
			this.city = "";
		else
			this.city = city;
	}
	
	public String getCity() {
		return city;
	}
	
	/**
	 * Same rule as setProvince.
	 */
	public void setArea(String area) {
		if (area.length() < 2 || area.equals("null"))
			this.area = "";
		else
			this.area = area;
	}
	
	public String getArea() {
	    return area;
	}
	
	public void setSchool(String school) {
		// Stored as given, with no cleaning, unlike the location fields above.
		this.school = school;
	}
	
	public String getSchool() {
		return school;
	}
	
	public void setMobile(String mobile) {
		// Only the length is checked: "12" is cleared and "123" is kept.
		if (mobile.length() < 3)
			this.mobile = "";
		else
			this.mobile = mobile;
	}
	
	public String getMobile() {
		return mobile;
	}
	
	public void setQq(String qq) {
		// Same length rule as setMobile.
		if (qq.length() < 3)
			this.qq = "";
		else
			this.qq = qq;
	}
	
	public String getQq() {
		return qq;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setBirthYear(String birthYear) {
		// Only the exact text "null" is cleared; any other value is stored unchanged.
		if (birthYear.equals("null"))
			this.birthYear = "";
		else
			this.birthYear = birthYear;
	}
	
	public String getBirthYear() {
		return birthYear;
	}
	
	public void setEnrollmentDate(String enrollmentDate) {
		// Same "null" rule as setBirthYear.
		if (enrollmentDate.equals("null"))
			this.enrollmentDate = "";
		else
			this.enrollmentDate = enrollmentDate;
	}
	
	public String getEnrollmentDate() {
		return enrollmentDate;
	}
	
	public void setWorkExperience(String workExperience) {
		this.workExperience = workExperience;
	}
	
	public String getWorkExperience() {
		return workExperience;
	}
	
	public void setJobIntention(String jobIntention) {
		this.jobIntention = jobIntention;
	}
	
	public String getJobIntention() {
		return jobIntention;
	}
	
	public void setSelfIntroduction(String selfIntroduction) {
		this.selfIntroduction = selfIntroduction;
	}
	
	public String getSelfIntroduction() {
		return selfIntroduction;
	}
}
