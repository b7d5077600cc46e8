/*
 * Click listener that finishes TopSearchActivity, closing the search screen.
 */
package com.soltavan.student.activities;

import android.view.View;

class TopSearchCloseListener implements View.OnClickListener {

    final TopSearchActivity activity;

    TopSearchCloseListener(TopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
