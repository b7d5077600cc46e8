/*
 * Receives the picked names; districtName is null for a city without districts.
 */
package com.soltavan.student.view;

public interface AreaSelectListener {
    void onAreaSelected(String provinceName, String cityName, String districtName);
}
