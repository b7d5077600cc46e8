/*
 * Shows the suggestion submission outcome on the handler's thread. 100 toasts success and finishes
 * SuggationActivity, while 101 and 107 only toast failure or network timeout and leave the screen
 * open.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SuggestionHandler extends Handler {
    final SuggationActivity activity;

    SuggestionHandler(SuggationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                Toast.makeText(this.activity, "提交成功", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                break;
            case 101:
                Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT).show();
                break;
            case 107:
                Toast.makeText(this.activity, "网络连接超时", Toast.LENGTH_SHORT).show();
        }

    }

}
