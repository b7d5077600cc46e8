// Stand-in for the Baidu map SDK, which no registry serves: the map view is a renderer, so this is a
// plain, empty view holding the map state.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Releases nothing, while the Baidu SDK's view frees its map here.
     */
    public void onDestroy() {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
