/*
 * Holds a short job summary: id, title, job type, work time, an integer wage and its unit. All
 * start non-null, with numbers 0 and strings empty. wage is an int here, while UserProfile keeps
 * wage as a String.
 */
package com.soltavan.student.model;

public class ItemInfo {
	private int id = 0;
	private String title = "";
	private String jobType = "";
	private String workTime = "";
	private int wage = 0;
	private String wageUnit = "";
	
	public String getTitle() {
		return title;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getJobType() {
		return jobType;
	}
	
	public void setWage(int wage) {
		this.wage = wage;
	}
	
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	
	public String getWorkTime() {
		return workTime;
	}
	
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
	
	public int getWage() {
		return wage;
	}
	
	public void setWageUnit(String wageUnit) {
		this.wageUnit = wageUnit;
	}
}
