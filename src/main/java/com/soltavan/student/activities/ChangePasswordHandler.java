/*
 * Applies password-change results on the handler's thread. Every handled code hides the loading
 * dialog and shows a toast, and only 100 (success, posted for key 1 by ChangePasswordCallback)
 * also finishes the activity.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ChangePasswordHandler extends Handler {

    final ChangePasswordActivity activity;

    ChangePasswordHandler(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // -1 comes from a server key of 2 and reports a wrong password; the screen stays open
            // for another try.
            case -1:
                this.activity.loadingDialog.hide();
                Toast.makeText(this.activity, "密码错误", Toast.LENGTH_SHORT).show();
                break;
            case 100:
                this.activity.loadingDialog.hide();
                Toast.makeText(this.activity, "修改成功", Toast.LENGTH_SHORT).show();
                this.activity.finish();
                break;
            case 101:
                this.activity.loadingDialog.hide();
                Toast.makeText(this.activity, "修改失败", Toast.LENGTH_SHORT).show();
                break;
            case 107:
                this.activity.loadingDialog.hide();
                Toast.makeText(this.activity, "网络连接超时", Toast.LENGTH_SHORT).show();
        }

    }

}
