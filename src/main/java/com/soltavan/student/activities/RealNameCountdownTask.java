/*
 * Timer tick that posts 1202 to the activity's handler. TimerTask runs on a timer thread, so the
 * view updates are left to the handler's thread.
 */
package com.soltavan.student.activities;

import java.util.TimerTask;

class RealNameCountdownTask extends TimerTask {
    RealNameCountdownTask(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        activity.handler.sendEmptyMessage(1202);
    }

    final RealNameAuthenticationActivity activity;
}
