// Stand-in for the Baidu search SDK, which no registry serves: geocodes without a map server. An
// address lands at a fixed point within about 5 km of the configured location (system properties
// location.latitude / location.longitude), derived from the city and address text.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public void geocode(GeoCodeOption option) {
        GeoCodeResult result = new GeoCodeResult();
        // Only a null or empty address fails, while the Baidu SDK can also report RESULT_NOT_FOUND
        // for text its server cannot place.
        if (option.address == null || option.address.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            int h = (option.city + "|" + option.address).hashCode();
            double lat = Double.parseDouble(System.getProperty("location.latitude", "30.5084"));
            double lng = Double.parseDouble(System.getProperty("location.longitude", "114.4107"));
            result.location = new LatLng(lat + (h % 1000) / 20000.0, lng + (h / 1000 % 1000) / 20000.0);
            result.error = SearchResult.ERRORNO.NO_ERROR;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetGeoCodeResult(result);
        });
    }

    public void destroy() {
        listener = null;
    }
}
