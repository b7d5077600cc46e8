/*
 * Click listener that finishes the roast activity it holds, so any view it is attached to closes
 * that screen.
 */
package com.soltavan.student.activities;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final EvaluationRoastActivity activity;

    CloseClickListener(EvaluationRoastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
