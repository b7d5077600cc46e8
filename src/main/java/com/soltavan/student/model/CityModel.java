/*
 * Holds a city name and its list of DistrictModel entries, both null until set. toString prints
 * the list through each DistrictModel's own toString.
 */
package com.soltavan.student.model;

import java.util.List;

/**
 * 城市实体
 *
 */
public class CityModel {
	private String name;
	private List<DistrictModel> districtList;
	
	public String getName() {
		return name;
	}
	
	public void setDistrictList(List<DistrictModel> districtList) {
		this.districtList = districtList;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public List<DistrictModel> getDistrictList() {
		return districtList;
	}
	
	@Override
	public String toString() {
		return "CityModel [name=" + name + ", districtList=" + districtList + "]";
	}
}
