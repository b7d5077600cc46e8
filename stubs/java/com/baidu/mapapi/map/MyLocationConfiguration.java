// Stand-in for the Baidu map SDK, which no registry serves: how the own position is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    final LocationMode mode;
    final boolean showDirection;
    final BitmapDescriptor marker;

    public enum LocationMode { NORMAL }

    public MyLocationConfiguration(LocationMode mode, boolean showDirection, BitmapDescriptor marker) {
        this.mode = mode;
        this.showDirection = showDirection;
        this.marker = marker;
    }
}
