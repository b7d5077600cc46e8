// Stand-in for the Baidu map SDK, which no registry serves: the own position shown on the map.
package com.baidu.mapapi.map;

public class MyLocationData {
    /**
     * Package-private here, while the Baidu SDK's MyLocationData exposes these fields as public.
     */
    final float accuracy;
    final double latitude, longitude;

    private MyLocationData(Builder b) {
        accuracy = b.accuracy;
        latitude = b.latitude;
        longitude = b.longitude;
    }

    public static class Builder {
        private float accuracy;
        private double latitude, longitude;

        public Builder accuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(this);
        }
    }
}
