/*
 * Receives the area chosen in the picker and stores the city on the registration activity and in
 * the user session. It then shows the loading dialog and starts loading schools for that city.
 */
package com.soltavan.student.activities;

import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.AreaSelectListener;

class AddressPickedListener implements AreaSelectListener {

    final AddressPickClickListener parent;

    AddressPickedListener(AddressPickClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAreaSelected(String province, String city, String district) {
        this.parent.activity.cityName = city;
        UserSession session = new UserSession(this.parent.activity);
        session.loadCity();
        session.saveCity(city, district, "");
        this.parent.activity.loadingDialog.show();
        this.parent.activity.loadSchools();
    }

}
