/*
 * Holds a district name and code, and toString prints both. There is no getter for zipcode, so
 * toString is where that value appears.
 */
package com.soltavan.student.model;

/**
 * 县城实体
 *
 */
public class DistrictModel {
	
	/**
	 * 名称
	 */
    private String name;
    
    /**
     * 编号
     */
    private String zipcode;
    
	
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
    
    @Override
    public String toString() {
        return "DistrictModel [name=" + name + ", zipcode=" + zipcode + "]";
    }
}
