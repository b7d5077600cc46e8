package com.soltavan.student.model;

/**
 * Every field has a non-null default: strings empty, online false, level 0. Getters return null
 * only if a setter stored null.
 */
public class ContactInfo {
	private String nickname = "";
	private String avatarUrl = "";
	private String signature = "";
	private boolean online = false;
	private String region = "";
	private String email = "";
	private int level = 0;
	
	public String getAvatarUrl() {
		return avatarUrl;
	}
	
	public void setLevel(int level) {
		this.level = level;
	}
	
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	public void setOnline(boolean online) {
		this.online = online;
	}
	
	public String getSignature() {
		return signature;
	}
	
	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}
	
	public String getNickname() {
		return nickname;
	}
	
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public int getLevel() {
		return level;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getEmail() {
		return email;
	}
	
	public void setRegion(String region) {
		this.region = region;
	}
	
	public String getRegion() {
		return region;
	}
	
	public boolean isOnline() {
		return online;
	}
}
