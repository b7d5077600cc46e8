package com.soltavan.student.activities;

import java.util.TimerTask;

/**
 * Only posts 1202. RegisterHandler does the decrement and view updates.
 */
class CountdownTask2 extends TimerTask {

    final RegisterActivity activity;

    CountdownTask2(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1202);
    }
}
