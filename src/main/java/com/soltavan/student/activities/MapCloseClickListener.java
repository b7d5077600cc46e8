/*
 * Closes the map screen when the close view is tapped.
 */
package com.soltavan.student.activities;

import android.view.View;

class MapCloseClickListener implements View.OnClickListener {

    final MapActivity activity;

    MapCloseClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
