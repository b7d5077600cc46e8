/*
 * Drives the forgot-password screen on the UI thread from three sources: AccountCheckCallback
 * (100/101/107), SendSmsTask (1200/1201) and CountdownTask ticks (1202). The send-code button's
 * text and enabled state follow activity.countdown, which each send result resets to 60.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ForgetPasswordHandler extends Handler{

    final ForgetPasswordActivity activity;

    ForgetPasswordHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what){
            case 100://该账号存在
                Intent intent=new Intent(activity,NewPasswordActivity.class);
                // The checked phone number is passed to NewPasswordActivity under the "account"
                // extra.
                intent.putExtra("account",activity.phoneNumber);
                activity.startActivity(intent);
                break;
            case 101://该账号不存在
                Toast.makeText(activity,"该账号还未注册",Toast.LENGTH_SHORT).show();
                break;
            case 107:
                Toast.makeText(activity,"网络连接超时",Toast.LENGTH_SHORT).show();
                break;
            case 1200:
                Toast.makeText(activity,"验证码已发送",Toast.LENGTH_SHORT).show();
                // The counter is set before the timer starts, so the first tick shows 59.
                activity.countdown=60;
                activity.sendCodeButton.setEnabled(false);
                activity.startCountdown();
                break;
            case 1201:
                activity.stopCountdown();
                Toast.makeText(activity, "发送验证码失败", Toast.LENGTH_SHORT).show();
                activity.sendCodeButton.setText("获取验证码");
                activity.sendCodeButton.setEnabled(true);
                activity.countdown = 60;
                break;
            case 1202:
                // Example: starting from 60, the ticks show 59 down to 1. The sixtieth tick
                // reaches 0, stops the timer, restores the label and re-enables the button.
                activity.countdown--;
                if(activity.countdown > 0) {
                    activity.sendCodeButton.setText("重新发送("+activity.countdown+")");
                } else {
                    activity.stopCountdown();
                    activity.sendCodeButton.setText("获取验证码");
                    activity.sendCodeButton.setEnabled(true);
                }
                break;
        }
    }
}
