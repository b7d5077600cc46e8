/*
 * Opens TopSearchActivity when the search view at the top of MainActivity is tapped.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

class TopSearchClickListener implements View.OnClickListener {

    final MainActivity activity;

    TopSearchClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, com.soltavan.student.activities.TopSearchActivity.class);
        activity.startActivity(intent);
    }
}
