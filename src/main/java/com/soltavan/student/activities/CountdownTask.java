/*
 * Timer tick for the forgot-password resend countdown; each run posts 1202 so the handler
 * decrements the counter and updates the button.
 */
package com.soltavan.student.activities;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final ForgetPasswordActivity activity;

    CountdownTask(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(1202);
    }
}
