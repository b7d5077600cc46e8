// Stand-in for the Baidu location SDK, which no registry serves: the location client is a device, so
// the fix comes from a setting, the system properties location.latitude, location.longitude,
// location.city, location.district and location.address. start() reports it once, on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports one fix per start and ignores the scan span, while the Baidu SDK keeps reporting at
     * each scan span of 1000 ms or more.
     */
    public void start() {
        started = true;
        boolean a = option.needAddress;
        BDLocation fix = new BDLocation(Double.parseDouble(System.getProperty("location.latitude", "30.5084")),
                Double.parseDouble(System.getProperty("location.longitude", "114.4107")), 30f,
                a ? System.getProperty("location.city", "武汉市") : null,
                a ? System.getProperty("location.district", "洪山区") : null,
                a ? System.getProperty("location.address", "湖北省武汉市洪山区珞喻路") : null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) for (BDLocationListener l : listeners) l.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
