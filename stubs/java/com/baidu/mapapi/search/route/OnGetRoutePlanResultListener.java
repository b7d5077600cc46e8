// Stand-in for the Baidu search SDK, which no registry serves: receives route plans.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetDrivingRouteResult(DrivingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetWalkingRouteResult(WalkingRouteResult result);
}
