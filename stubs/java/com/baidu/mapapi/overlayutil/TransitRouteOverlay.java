// Stand-in for the Baidu map route overlay, which no registry serves: puts a marker at each step of a
// transit route on the map and centres the map on the route.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap map;
    private TransitRouteLine line;

    public TransitRouteOverlay(BaiduMap map) {
        this.map = map;
    }

    public void setData(TransitRouteLine line) {
        this.line = line;
    }

    public void addToMap() {
        for (TransitRouteLine.TransitStep s : line.getAllStep())
            map.addOverlay(new MarkerOptions().position(s.getEntrance().getLocation()));
    }

    /**
     * Only centres on the steps' entrances and keeps the zoom, while the Baidu overlay zooms to
     * fit the route; with no steps this centres on 0,0.
     */
    public void zoomToSpan() {
        double n = -90, s = 90, e = -180, w = 180;
        for (TransitRouteLine.TransitStep step : line.getAllStep()) {
            LatLng p = step.getEntrance().getLocation();
            n = Math.max(n, p.latitude);
            s = Math.min(s, p.latitude);
            e = Math.max(e, p.longitude);
            w = Math.min(w, p.longitude);
        }
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((n + s) / 2, (e + w) / 2)));
    }

    /** The markers carry no extra information, so a click is left to the map. */
    public boolean onMarkerClick(MarkerOptions marker) {
        return false;
    }
}
