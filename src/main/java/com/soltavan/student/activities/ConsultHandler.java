/*
 * Turns consult-publish results into UI on the handler's thread. Code 1 shows success, sets result
 * code 100 and closes the activity, 0 shows a failure toast and 107 shows a timeout toast.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ConsultHandler extends Handler {

    final ConsultActivity activity;

    ConsultHandler(ConsultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Toast.makeText(activity, "发布成功！", Toast.LENGTH_SHORT).show();
            activity.setResult(100);
            activity.finish();
        } else if (msg.what == 0) {
            Toast.makeText(activity, "发布失败！", Toast.LENGTH_SHORT).show();
        }else if (msg.what==107) {
            Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
        }
    }
}
