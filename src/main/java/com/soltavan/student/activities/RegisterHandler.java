/*
 * Applies asynchronous registration results to RegisterActivity on the handler's thread. It
 * handles school list loading (102, 103), the register request (104 to 106) and network failure
 * (107). It also runs the verification-code flow, where 1200 starts a 60-second countdown, 1202
 * ticks it and 1201 resets it. Messages come from RegisterSchoolCallback, RegisterResultCallback,
 * SendSmsRunnable and RegisterCountdownTask.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.List;

import com.soltavan.student.view.SingleChoiceDialog;

class RegisterHandler extends Handler {

    final RegisterActivity activity;

    RegisterHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                // Only 102 and 107 null-check the loading dialog before hiding it.
                if (this.activity.loadingDialog != null) {
                    this.activity.loadingDialog.hide();
                }

                // The list is always stored, but the picker opens only while needSchoolList is
                // set. Clearing the flag means a later school response just replaces the stored
                // list without opening another dialog.
                this.activity.schoolNames = (List) msg.obj;
                if (this.activity.needSchoolList) {
                    SingleChoiceDialog dialog = new SingleChoiceDialog(this.activity, this.activity.schoolNames, "请选择学校", new SchoolPickListener(this));
                    dialog.show();
                    this.activity.needSchoolList = false;
                }
                break;
            case 103:
                this.activity.loadingDialog.hide();
                Toast.makeText(this.activity, "获取学校列表失败", Toast.LENGTH_SHORT).show();
                break;
            case 104:
                this.activity.loadingDialog.hide();
                Toast.makeText(this.activity, "亲，欢迎加入", Toast.LENGTH_SHORT).show();
                // On success the result intent returns the phone and the typed password to the
                // caller with result code 1.
                Intent intent = new Intent();
                intent.putExtra("status", true);
                intent.putExtra("account", this.activity.phone);
                intent.putExtra("password", this.activity.passwordEdit.getText().toString());
                this.activity.setResult(1, intent);
                this.activity.finish();
                break;
            case 105:
                activity.loadingDialog.hide();
                Toast.makeText(this.activity, "注册失败", Toast.LENGTH_SHORT).show();
                break;
            case 106:
                activity.loadingDialog.hide();
                Toast.makeText(this.activity, "同一设备或账号已被注册", Toast.LENGTH_SHORT).show();
                break;
            case 107:
                if (this.activity.loadingDialog != null) {
                    this.activity.loadingDialog.hide();
                }

                Toast.makeText(this.activity, "网络连接超时", Toast.LENGTH_SHORT).show();
                break;
            case 1200:
                Toast.makeText(this.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
                // The countdown starts from 60 with the button disabled; each 1202 then counts
                // down from here.
                this.activity.countdownSeconds = 60;
                this.activity.sendCodeButton.setEnabled(false);
                this.activity.startCountdown();
                break;
            case 1201:
                this.activity.stopCountdown();
                Toast.makeText(this.activity, "发送验证码失败", Toast.LENGTH_SHORT).show();
                this.activity.sendCodeButton.setText("获取验证码");
                this.activity.sendCodeButton.setEnabled(true);
                this.activity.countdownSeconds = 60;
                break;
            case 1202:
                // Each tick decrements first, so 60 becomes 59 and the button shows 59. The tick
                // that reaches 0 stops the countdown and re-enables the button, so the label runs
                // from 59 down to 1.
                this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
                if (this.activity.countdownSeconds > 0) {
                    this.activity.sendCodeButton.setText("重新发送(" + this.activity.countdownSeconds + ")");
                } else {
                    this.activity.stopCountdown();
                    this.activity.sendCodeButton.setText("获取验证码");
                    this.activity.sendCodeButton.setEnabled(true);
                }
        }

    }
}
