package com.soltavan.student.activities;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

/**
 * Resolves the destination address. On success it starts route planning.
 */
class MapGeoCoderListener implements OnGetGeoCoderResultListener {

    final MapActivity activity;

    MapGeoCoderListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            // After a success, later location fixes no longer geocode; the next fix searches the
            // route, so it starts at the user's place and not at 0,0.
            activity.destinationFound = true;
            activity.destination = result.getLocation();
        } else activity.destinationFound = false;
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
    }
}
