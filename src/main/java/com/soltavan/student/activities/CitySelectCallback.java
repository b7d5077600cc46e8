/*
 * Takes the province, city and country picked in the area dialog and shows a name in
 * MainActivity's city view. It saves the pair to the user session and broadcasts a reload.
 */
package com.soltavan.student.activities;

import android.view.View;

import com.soltavan.student.util.HandlerRegistry;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.AreaSelectListener;

class CitySelectCallback implements AreaSelectListener {

    final CityPickerClickListener cityPicker;

    CitySelectCallback(CityPickerClickListener cityPicker) {
        this.cityPicker = cityPicker;
    }

    @Override
    public void onAreaSelected(String province, String city, String country) {

        String finalProvince = province;
        String finalCity = city;
        // 直辖市显示省级名称，其余显示城市并保存区县
        if (province.equals("重庆市")) {
            finalProvince = "重庆市";
        } else if (province.equals("北京市")) {
            finalProvince = "北京市";
        } else if (province.equals("上海市")) {
            finalProvince = "上海市";
        } else if (province.equals("天津市")) {
            finalProvince = "天津市";
        } else {
            finalProvince = city;
            finalCity = country;
        }

        cityPicker.activity.cityText.setText(finalProvince);
        // A name of five or more characters hides the logo. A three-character name such as "重庆市"
        // keeps it visible.
        if (finalProvince.length() > 4)
            cityPicker.activity.cityLogo.setVisibility(View.INVISIBLE);
        else cityPicker.activity.cityLogo.setVisibility(View.VISIBLE);
        UserSession session = new UserSession(cityPicker.activity);
        session.loadCity();
        session.saveCity(finalProvince, finalCity, "");
        // -100 is the code HomeTypeHandler handles by clearing its list and reloading from offset
        // 0.
        HandlerRegistry.broadcastMessage(-100);

    }
}
