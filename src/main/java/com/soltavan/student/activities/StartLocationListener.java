/*
 * On each fix from the Baidu location client, loads a fresh UserSession's login state, then writes
 * the city, district, address string, latitude and longitude into it.
 */
package com.soltavan.student.activities;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.soltavan.student.util.UserSession;

class StartLocationListener implements BDLocationListener {


    final StartActivity activity;

    StartLocationListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        UserSession session = new UserSession(this.activity);
        session.loadLogin();
        session.saveCity(location.getCity(), location.getDistrict(), location.getAddrStr());
        // Coordinates are boxed to Double before being passed to the session setters.
        session.setLatitude(Double.valueOf(location.getLatitude()));
        session.setLongitude(Double.valueOf(location.getLongitude()));
    }
}
