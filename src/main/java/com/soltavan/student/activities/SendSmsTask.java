/*
 * Sends the verification SMS through activity.smsSdk and reports back to the handler. A statusCode
 * of "000000" posts 1200 and anything else posts 1201; the result map is kept in activity.params.
 */
package com.soltavan.student.activities;

import android.util.Log;

class SendSmsTask implements Runnable{

    final ForgetPasswordActivity activity;
    final String phone;
    final String templateId;
    final String[] params;

    SendSmsTask(ForgetPasswordActivity activity, String phone, String templateId, String[] params) {
        this.activity = activity;
        this.phone = phone;
        this.templateId = templateId;
        this.params = params;
    }

    @Override
    public void run() {
        activity.params=activity.smsSdk.sendTemplateSMS(phone, templateId, params);
        Log.e("状态码：", activity.params.toString());
        // Calling equals on the literal means an absent statusCode counts as failure instead of
        // throwing.
        if("000000".equals(activity.params.get("statusCode"))) {
            activity.handler.sendEmptyMessage(1200);
        } else {
            activity.handler.sendEmptyMessage(1201);
        }
    }
}
