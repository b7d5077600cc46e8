/*
 * Draws the transit route found for the map screen, and reports through routeFound whether one was
 * found. MapLocationListener reads that flag to decide whether to search again.
 */
package com.soltavan.student.activities;

import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

class MapRoutePlanListener implements OnGetRoutePlanResultListener {

    final MapActivity activity;

    MapRoutePlanListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult result) {

        // A missing or failed result clears routeFound, so the location listener can search again
        // or show the destination marker.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR)
            activity.routeFound = false;
        // The null check comes after the flag update, so a null result still clears routeFound.
        if (result == null)
            return;

        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // When the start or end address is ambiguous, the suggestion info is fetched here and
            // nothing is drawn.
            result.getSuggestAddrInfo();
        } else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            TransitRouteOverlay overlay = new TransitRouteOverlay(activity.baiduMap);
            // The overlay handles marker clicks, so taps on route markers go to it.
            activity.baiduMap.setOnMarkerClickListener(overlay);
            // Only the first route line is drawn and described. getRouteLines() must hold at least
            // one line.
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            activity.drawTransitSteps(result.getRouteLines().get(0));

            activity.routeFound = true;
            // Clearing firstLocate ends the first-locate phase in MapLocationListener.
            activity.firstLocate = false;
        }

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
    }
}
