/*
 * Back button listener that simply finishes PublishedJobs without setting a result.
 */
package com.soltavan.student.activities;

import android.view.View;

class PublishedJobsBackListener implements android.view.View.OnClickListener {
    PublishedJobsBackListener(PublishedJobs activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }

    final PublishedJobs activity;
}
