/*
 * Top of a province, city and district tree: a province name, empty by default, and a list of
 * CityModel entries that stays null until setCityList. toString nests the city and district
 * toString output inside its own.
 */
package com.soltavan.student.model;

import java.util.List;

/**
 * 省份实体
 *
 */
public class ProvinceModel {
	/**
	 * 省份名称
	 */
    private String name = "";
    
    /**
     * 城市列表
     */
    private List<CityModel> cityList;
    
	public String getName() {
	    return name;
	}
	
	public void setName(String name) {
	    this.name = name;
	}

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }
    
    @Override
    public String toString() {
    	return "ProvinceModel [name=" + name + ", cityList=" + cityList + "]";
    }
}
