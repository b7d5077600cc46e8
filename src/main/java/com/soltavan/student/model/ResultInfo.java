/*
 * Holds one result entry with a release id, name and time, text content and an integer type. Every
 * field starts non-null, with numbers 0 and strings empty, and the setters store values as given
 * without checks.
 */
package com.soltavan.student.model;

public class ResultInfo {
	private int rank = 0;
	private int releaseId = 0;
	private String releaseName = "";
	private String releaseTime = "";
	private String content = "";
	private int type = 0;
	
	public String getReleaseName() {
		return releaseName;
	}
	
	public void setReleaseId(int releaseId) {
		this.releaseId = releaseId;
	}
	
	public void setReleaseName(String releaseName) {
		this.releaseName = releaseName;
	}
	
	public String getContent() {
		return content;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public int getType() {
		return type;
	}
	
	public void setReleaseTime(String releaseTime) {
		this.releaseTime = releaseTime;
	}
}
