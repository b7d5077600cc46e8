/*
 * Closes the message alert settings screen when the close view is tapped.
 */
package com.soltavan.student.activities;

import android.view.View;

class MessageAlertCloseListener implements View.OnClickListener {

    final MessageAlertActivity activity;

    MessageAlertCloseListener(MessageAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
