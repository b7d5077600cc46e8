/*
 * Handles each location fix on the map screen. It moves the user's location marker and stores the
 * start point for route search. In the first-locate phase it centres the map, geocodes the
 * destination until it is found, and then starts a transit search. MapGeoCoderListener sets
 * destinationFound, and MapRoutePlanListener sets routeFound and clears firstLocate on success.
 */
package com.soltavan.student.activities;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;

class MapLocationListener implements BDLocationListener {

    final MapActivity activity;

    MapLocationListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {

        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        //创建地图信息
        activity.baiduMap.setMyLocationData(locData);

        // The latest fix is kept as the start point for the transit search.
        activity.startLatitude = location.getLatitude();
        activity.startLongitude = location.getLongitude();

        if (activity.firstLocate) {
            // Centres on the fix at zoom level 12.
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12.0f);
            //生成地图的状态更新
            activity.baiduMap.animateMapStatus(msu);
            activity.cityName = location.getAddrStr();
            if (!activity.destinationFound)
                activity.geoCoder.geocode(new GeoCodeOption().city("成都").address(activity.destinationAddress));
            // On the fix after a successful geocode, this searches the route and repeats until a
            // route is found.
            if (activity.destinationFound && !activity.routeFound)
                activity.searchTransitRoute();
            //地图路径
        } else if (!activity.routeFound) {
            // Runs only when firstLocate is false and no route is known. It marks the destination
            // and switches the location display to the activity's mode and icon.
            activity.showMarker(activity.destination);
            MyLocationConfiguration config = new MyLocationConfiguration(activity.locationMode, true, activity.myLocationIcon);
            activity.baiduMap.setMyLocationConfigeration(config);
        }

    }
}
