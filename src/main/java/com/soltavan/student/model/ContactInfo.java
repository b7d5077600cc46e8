/*
 * Plain holder for a logo, name, id, verification flag, short description, address and integer
 * rating, each with a getter and setter and no checks on the values. companyId is a String here,
 * while UserProfile stores its companyId as an int, so comparing the two needs a conversion.
 */
package com.soltavan.student.model;

/**
 * A company. Every field has a non-null default: strings empty, authenticated false, rating 0.
 * Getters return null only if a setter stored null.
 */
public class ContactInfo {
	private String logo = "";
	private String companyName = "";
	private String companyId = "";
	private boolean authenticated = false;
	private String brief = "";
	private String address = "";
	/**
	 * Any int is accepted; setRating does not clamp the value to a range.
	 */
	private int rating = 0;
	
	public String getCompanyName() {
		return companyName;
	}
	
	public void setRating(int rating) {
		this.rating = rating;
	}
	
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	
	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}
	
	public String getCompanyId() {
		return companyId;
	}
	
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public String getLogo() {
		return logo;
	}
	
	public void setLogo(String logo) {
		this.logo = logo;
	}
	
	public int getRating() {
		return rating;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setBrief(String brief) {
		this.brief = brief;
	}
	
	public String getBrief() {
		return brief;
	}
	
	public boolean isAuthenticated() {
		return authenticated;
	}
}
