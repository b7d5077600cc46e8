/*
 * Back button listener that sets result code 120 and then finishes PushMsgListActivity. The caller
 * receives the code in onActivityResult, and setResult must come before finish for that to happen.
 */
package com.soltavan.student.activities;

import android.view.View;

class PushMsgBackListener implements android.view.View.OnClickListener {
    PushMsgBackListener(PushMsgListActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.setResult(120);
        activity.finish();
    }

    final PushMsgListActivity activity;
}
