/*
 * Timer task that posts 1202 to RegisterActivity's handler on each run, so the handler, not the
 * timer thread, updates the countdown button.
 */
package com.soltavan.student.activities;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {

    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1202);
    }
}
