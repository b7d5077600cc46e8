/*
 * Sends the verification SMS through the activity's smsSdk when run and keeps the returned map in
 * paramMap. It then posts 1200 or 1201, so RegisterHandler starts the resend countdown or resets
 * the button.
 */
package com.soltavan.student.activities;

class SendSmsRunnable implements Runnable {

    final RegisterActivity activity;
    final String to;
    final String templateId;
    final String[] datas;

    SendSmsRunnable(RegisterActivity activity, String to, String templateId, String[] datas) {
        this.activity = activity;
        this.to = to;
        this.templateId = templateId;
        this.datas = datas;
    }

    @Override
    public void run() {
        this.activity.paramMap = this.activity.smsSdk.sendTemplateSMS(this.to, this.templateId, this.datas);
        // status code "000000" means the SMS was accepted
        if ("000000".equals(this.activity.paramMap.get("statusCode"))) {
            // Posting through the handler moves the UI update onto the handler's thread.
            this.activity.handler.sendEmptyMessage(1200);
        } else {
            this.activity.handler.sendEmptyMessage(1201);
        }
    }
}
