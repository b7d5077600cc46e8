/*
 * Holds one job posting: company, title, times, pay, contact details, location, requirements,
 * enrolment and admission counts, several integer status codes, a distance, and the list of
 * students attached to it. Every setter stores its argument as given, with no range or format
 * checks. There is no logic beyond the getters and setters, so any rule between fields has to be
 * kept by the code that fills them.
 */
package com.soltavan.student.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A job. Every field has a non-null default, so getters return empty strings or 0
 * until set.
 */
public class UserProfile {
	private int jobId = 0;
	private String companyName = "";
	/**
	 * An int here, while ContactInfo keeps companyId as a String, so matching a job to a company
	 * needs a conversion, for example String.valueOf(companyId).
	 */
	private int companyId = 0;
	private String title = "";
	
	private String workTime = "";
	/**
	 * Times are stored as strings and never parsed here, so ordering or comparing them depends on
	 * the format the caller supplies.
	 */
	private String releaseTime = "";
	private String deadlineTime = "";
	/**
	 * recruitCount, enrollCount and admissionCount are independent ints; nothing here keeps
	 * enrollCount or admissionCount within recruitCount.
	 */
	private int recruitCount = 0;
	/**
	 * Kept as text, unlike the int wage in ItemInfo, so any arithmetic needs a parse first, and
	 * that parse can fail on non-numeric text.
	 */
	private String wage = "";
	private String wageUnit = "";
	
	private String jobType = "";
	private String contactPerson = "";
	private String contactPhone = "";
	
	private int phoneInquiry = 0;
	private String address = "";
	
	/**
	 * province, city and area here are stored exactly as given. ProfileInfo's setters for the same
	 * names clear short or "null" values, but these setters do not.
	 */
	private String province = "";
	private String city = "";
	private String workContent = "";
	private int genderRequirement = 0;
	private int enrollCount = 0;
	private int admissionCount = 0;
	private int authStatus = 0;
	private String nickname = "";
	private int endStatus = 0;
	private String area = "";
	
	/**
	 * distance is a double, so it carries binary rounding. For example, 0.1 + 0.2 gives
	 * 0.30000000000000004, so compare with a tolerance rather than ==.
	 */
	private double distance = 0D;
	/**
	 * These four start at -1, unlike the other numbers at 0, so a check for an unset value
	 * compares against -1, not 0.
	 */
	private int admissionStatus = -1;
	private int companyAuth = -1;
	private int collectStatus = -1;
	private int typeIndex = -1;
	
	/**
	 * status and enrollStatus default to 0, so a stored 0 cannot be told apart from a field that
	 * was never set.
	 */
	private int status = 0;
	private int enrollStatus = 0;
	
	/**
	 * Starts as an empty list. It becomes null only if setStudents is given null.
	 */
	private List<OptionItem> students = new ArrayList<OptionItem>();
	
	/**
	 * Also starts at 0, with the same ambiguity between a set 0 and an unset field.
	 */
	private int payStatus = 0;
	
	public int getTypeIndex() {
		return typeIndex;
	}
	
	public int getAdmissionStatus() {
		return admissionStatus;
	}
	
	public int getStatus() {
		return status;
	}
	
	public int getEnrollStatus() {
		return enrollStatus;
	}
	
	public int getCompanyAuth() {
		return companyAuth;
	}
	
	public int getCollectStatus() {
		return collectStatus;
	}
	
	public int getPayStatus() {
		return payStatus;
	}
	
	/**
	 * Accepts any double, including negative values and NaN.
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}
	
	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}
	
	/**
	 * Stores the given list itself, so later changes by the caller show through getStudents.
	 */
	public void setStudents(List<OptionItem> students) {
		this.students = students;
	}
	
	public int getJobId() {
		return jobId;
	}
	
	public void setJobId(int jobId) {
		this.jobId = jobId;
	}
	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public String getCompanyName() {
		return companyName;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}
	
	public int getCompanyId() {
		return companyId;
	}
	
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
	
	public void setRecruitCount(int recruitCount) {
		this.recruitCount = recruitCount;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setDeadlineTime(String deadlineTime) {
		this.deadlineTime = deadlineTime;
	}
	
	public void setPhoneInquiry(int phoneInquiry) {
		this.phoneInquiry = phoneInquiry;
	}
	
	public String getWorkTime() {
		return workTime;
	}
	
	public void setWage(String wage) {
		this.wage = wage;
	}
	
	public void setGenderRequirement(int genderRequirement) {
		this.genderRequirement = genderRequirement;
	}
	
	public String getReleaseTime() {
		return releaseTime;
	}
	
	public void setEnrollCount(int enrollCount) {
		this.enrollCount = enrollCount;
	}
	
	public void setWageUnit(String wageUnit) {
		this.wageUnit = wageUnit;
	}
	
	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
	
	public String getDeadlineTime() {
		return deadlineTime;
	}
	
	public void setAdmissionCount(int admissionCount) {
		this.admissionCount = admissionCount;
	}
	
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	
	public int getRecruitCount() {
		return recruitCount;
	}
	
	public void setAuthStatus(int authStatus) {
		this.authStatus = authStatus;
	}
	
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	
	public String getWage() {
		return wage;
	}
	
	public void setEndStatus(int endStatus) {
		this.endStatus = endStatus;
	}
	
	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}
	
	public String getWageUnit() {
		return wageUnit;
	}
	
	public void setTypeIndex(int typeIndex) {
		this.typeIndex = typeIndex;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getJobType() {
		return jobType;
	}
	
	public void setAdmissionStatus(int admissionStatus) {
		this.admissionStatus = admissionStatus;
	}
	
	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}
	
	public String getContactPerson() {
		return contactPerson;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setArea(String area) {
		this.area = area;
	}
	
	public String getContactPhone() {
		return contactPhone;
	}
	
	public void setEnrollStatus(int enrollStatus) {
		this.enrollStatus = enrollStatus;
	}
	
	public int getPhoneInquiry() {
		return phoneInquiry;
	}
	
	public void setCompanyAuth(int companyAuth) {
		this.companyAuth = companyAuth;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setCollectStatus(int collectStatus) {
		this.collectStatus = collectStatus;
	}
	
	public String getWorkContent() {
		return workContent;
	}
	
	public int getGenderRequirement() {
		return genderRequirement;
	}
	
	public int getEnrollCount() {
		return enrollCount;
	}
	
	public int getAdmissionCount() {
		return admissionCount;
	}
	
	public int getAuthStatus() {
		return authStatus;
	}
	
	/**
	 * Returns the live list, so adding to it changes this job.
	 */
	public List<OptionItem> getStudents() {
		return students;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public int getEndStatus() {
		return endStatus;
	}
	
	public String getArea() {
		return area;
	}
	
	public double getDistance() {
		return distance;
	}
}
