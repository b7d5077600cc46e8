/*
 * Runnable meant for a worker thread. It sends a templated SMS through the activity's shared
 * CCPRestSmsSDK and reports the outcome to the activity's handler as message 1200 or 1201.
 */
package com.soltavan.student.activities;

import android.util.Log;

class RealNameSendSmsTask implements Runnable {
    RealNameSendSmsTask(RealNameAuthenticationActivity activity, String phoneNumber, String templateId, String datas[]) {
        super();
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.templateId = templateId;
        this.datas = datas;
    }

    public void run() {
        // The response map is stored on the activity, so other code can read it after the message
        // arrives.
        activity.paramMap = activity.smsSdk.sendTemplateSMS(phoneNumber, templateId, datas);
        Log.e("VertifyActivity", " \u9A8C\u8BC1\u7801" + String.valueOf(activity.paramMap));
        // Only a statusCode equal to "000000" posts 1200. Any other value, including a missing
        // key, posts 1201.
        if ("000000".equals(activity.paramMap.get("statusCode")))
            activity.handler.sendEmptyMessage(1200);
        else
            activity.handler.sendEmptyMessage(1201);
    }

    final RealNameAuthenticationActivity activity;
    final String phoneNumber;
    final String templateId;
    final String datas[];
}
