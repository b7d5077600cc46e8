package com.soltavan.student.model;

// 学生档案总目录
public class ProfileInfo {
	// 主目录
	private String sessionKey = "";
	/**
	 * The checking setters below throw NullPointerException on a null argument, since they call
	 * length or equals on it.
	 */
	private String account = "";
	private String avatarPath = "";
	private int status = 0;
	
	// 个人信息
	private String studentNumber = "";
	private String realName = "";
	private String department = "";
	private String major = "";
	private String classTitle = "";
	
	// 联系方式
	private String mobile = "";
	private String email = "";
	private String address = "";
	
	// 详细档案
	private String gender = "";
	private String birthday = "";
	private String hometown = "";
	private String politicalStatus = "";
	private String ethnicity = "";
	
	public String getSessionKey() {
		return sessionKey;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
	
	public String getAccount() {
		return account;
	}
	
	public void setAccount(String account) {
		this.account = account;
	}
	
	public String getAvatarPath() {
		return avatarPath;
	}
	
	/**
	 * Paths shorter than 5 characters become empty. For example, "a.jp" (4 characters) is cleared.
	 */
	public void setAvatarPath(String avatarPath) {
		if (avatarPath.length() < 5)
			this.avatarPath = "";
		else
			this.avatarPath = avatarPath;
	}
	
	public int getStatus() {
		return status;
	}
	
	/**
	 * Only the exact text "null" is cleared. "0" and anything else are kept.
	 */
	public void setStudentNumber(String studentNumber) {
		if (!studentNumber.equals("null") || studentNumber.equals("0"))
			this.studentNumber = studentNumber;
		else
			this.studentNumber = "";
	}
	
	public String getStudentNumber() {
		return studentNumber;
	}
	
	/**
	 * Fewer than 2 characters, or the text "null", clears the value. For example, "A" becomes "".
	 */
	public void setRealName(String realName) {
		if (realName.length() < 2 || realName.equals("null"))
			this.realName = "";
		else
			this.realName = realName;
	}
	
	public String getRealName() {
		return realName;
	}
	
	/**
	 * Same rule as setRealName.
	 */
	public void setDepartment(String department) {
		if (department.length() < 2 || department.equals("null"))
			this.department = "";
		else
			this.department = department;
	}
	
	public String getDepartment() {
		return department;
	}
	
	/**
	 * Same rule as setRealName.
	 */
	public void setMajor(String major) {
		if (major.length() < 2 || major.equals("null"))
			this.major = "";
		else
			this.major = major;
	}
	
	public String getMajor() {
	    return major;
	}
	
	public void setClassTitle(String classTitle) {
		this.classTitle = classTitle;
	}
	
	public String getClassTitle() {
		return classTitle;
	}
	
	/**
	 * Fewer than 3 characters clears the value. For example, "12" becomes "".
	 */
	public void setMobile(String mobile) {
		if (mobile.length() < 3)
			this.mobile = "";
		else
			this.mobile = mobile;
	}
	
	public String getMobile() {
		return mobile;
	}
	
	/**
	 * Same length rule as setMobile.
	 */
	public void setEmail(String email) {
		if (email.length() < 3)
			this.email = "";
		else
			this.email = email;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getAddress() {
		return address;
	}
	
	/**
	 * Only the exact text "null" is cleared.
	 */
	public void setGender(String gender) {
		if (gender.equals("null"))
			this.gender = "";
		else
			this.gender = gender;
	}
	
	public String getGender() {
		return gender;
	}
	
	/**
	 * Only the exact text "null" is cleared.
	 */
	public void setBirthday(String birthday) {
		if (birthday.equals("null"))
			this.birthday = "";
		else
			this.birthday = birthday;
	}
	
	public String getBirthday() {
		return birthday;
	}
	
	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	
	public String getHometown() {
		return hometown;
	}
	
	public void setPoliticalStatus(String politicalStatus) {
		this.politicalStatus = politicalStatus;
	}
	
	public String getPoliticalStatus() {
		return politicalStatus;
	}
	
	public void setEthnicity(String ethnicity) {
		this.ethnicity = ethnicity;
	}
	
	public String getEthnicity() {
		return ethnicity;
	}
}
