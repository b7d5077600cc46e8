package com.soltavan.student.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain data holder. Every field has a non-null default, so getters return empty strings or 0
 * until set.
 */
public class UserProfile {
	private int userId = 0;
	private String userName = "";
	private int rank = 0;
	private String realName = "";
	
	private String school = "";
	private String college = "";
	private String major = "";
	private int grade = 0;
	private String className = "";
	private String studentNo = "";
	
	private String phone = "";
	private String email = "";
	private String address = "";
	
	private int score = 0;
	private String hobby = "";
	
	private String province = "";
	private String city = "";
	private String birthday = "";
	private int gold = 0;
	private int credit = 0;
	private int level = 0;
	private int friendCount = 0;
	private String nickname = "";
	private int gender = 0;
	private String signature = "";
	
	/**
	 * balance is a double, so amounts carry binary rounding. For example, 0.1 + 0.2 gives
	 * 0.30000000000000004, so compare with a tolerance rather than ==.
	 */
	private double balance = 0D;
	/**
	 * The last* ids start at -1, unlike the other numbers at 0, so a check for an unset id
	 * compares against -1, not 0.
	 */
	private int lastClassId = -1;
	private int lastSchoolId = -1;
	private int lastCollegeId = -1;
	private int lastMajorId = -1;
	
	private int inviteCount = 0;
	private int followCount = 0;
	
	/**
	 * Starts as an empty list. It becomes null only if setFriends is given null.
	 */
	private List<OptionItem> friends = new ArrayList<OptionItem>();
	
	private int teamId = 0;
	
	public int getLastMajorId() {
		return lastMajorId;
	}
	
	public int getLastClassId() {
		return lastClassId;
	}
	
	public int getInviteCount() {
		return inviteCount;
	}
	
	public int getFollowCount() {
		return followCount;
	}
	
	public int getLastSchoolId() {
		return lastSchoolId;
	}
	
	public int getLastCollegeId() {
		return lastCollegeId;
	}
	
	public int getTeamId() {
		return teamId;
	}
	
	public void setBalance(double balance) {
		this.balance = balance;
	}
	
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
	
	/**
	 * Stores the given list itself, so later changes by the caller show through getFriends.
	 */
	public void setFriends(List<OptionItem> friends) {
		this.friends = friends;
	}
	
	public int getUserId() {
		return userId;
	}
	
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setRealName(String realName) {
		this.realName = realName;
	}
	
	public void setRank(int rank) {
		this.rank = rank;
	}
	
	public int getRank() {
		return rank;
	}
	
	public void setSchool(String school) {
		this.school = school;
	}
	
	public void setGrade(int grade) {
		this.grade = grade;
	}
	
	public String getRealName() {
		return realName;
	}
	
	public void setMajor(String major) {
		this.major = major;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public String getSchool() {
		return school;
	}
	
	public void setClassName(String className) {
		this.className = className;
	}
	
	public void setGold(int gold) {
		this.gold = gold;
	}
	
	public String getCollege() {
		return college;
	}
	
	public void setCredit(int credit) {
		this.credit = credit;
	}
	
	public void setStudentNo(String studentNo) {
		this.studentNo = studentNo;
	}
	
	public void setCollege(String college) {
		this.college = college;
	}
	
	public String getMajor() {
		return major;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public int getGrade() {
		return grade;
	}
	
	public void setFriendCount(int friendCount) {
		this.friendCount = friendCount;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getClassName() {
		return className;
	}
	
	public void setGender(int gender) {
		this.gender = gender;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getStudentNo() {
		return studentNo;
	}
	
	public void setLastMajorId(int lastMajorId) {
		this.lastMajorId = lastMajorId;
	}
	
	public void setHobby(String hobby) {
		this.hobby = hobby;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setLastClassId(int lastClassId) {
		this.lastClassId = lastClassId;
	}
	
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setInviteCount(int inviteCount) {
		this.inviteCount = inviteCount;
	}
	
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}
	
	public int getScore() {
		return score;
	}
	
	public void setLastSchoolId(int lastSchoolId) {
		this.lastSchoolId = lastSchoolId;
	}
	
	public String getHobby() {
		return hobby;
	}
	
	public void setLastCollegeId(int lastCollegeId) {
		this.lastCollegeId = lastCollegeId;
	}
	
	public String getBirthday() {
		return birthday;
	}
	
	public int getGold() {
		return gold;
	}
	
	public int getCredit() {
		return credit;
	}
	
	public int getLevel() {
		return level;
	}
	
	public int getFriendCount() {
		return friendCount;
	}
	
	/**
	 * Returns the live list, so adding to it changes this profile.
	 */
	public List<OptionItem> getFriends() {
		return friends;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public int getGender() {
		return gender;
	}
	
	public String getSignature() {
		return signature;
	}
	
	public double getBalance() {
		return balance;
	}
}
