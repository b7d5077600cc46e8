/*
 * Runs RealNameAuthenticationActivity's view updates on the handler's thread. It takes codes
 * posted by RealNameCallback and UploadVerificationTask, plus the SMS countdown codes 1200, 1201
 * and 1202. Network result cases hide the loading dialog, while countdown cases only touch
 * sendCodeText, countdownSeconds and the timer.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soltavan.student.service.ImageLoader;

class RealNameHandler extends Handler {
    RealNameHandler(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
        case 107:
            activity.loadingDialog.hide();
            Toast.makeText(activity, "\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            break;

        // Codes 0 and 1 arrive as the parsed key that UploadVerificationTask posts after an
        // upload.
        case 0:
            activity.loadingDialog.hide();
            Toast.makeText(activity, "\u4E0A\u4F20\u4FE1\u606F\u5931\u8D25", Toast.LENGTH_SHORT).show();
            break;

        case 1:
            activity.loadingDialog.hide();
            Toast.makeText(activity, "\u5DF2\u4E0A\u4F20\u4FE1\u606F", Toast.LENGTH_SHORT).show();
            break;

        case 2001:
            activity.loadingDialog.hide();
            // The map is kept on the activity. The form is refilled from its studentName,
            // enrollment_date, studentPhone and studentIdNumber entries, and the id photo is
            // loaded from studentIdPhoto.
            activity.authInfo = (android.util.ArrayMap) msg.obj;
            activity.nameEdit.setText((CharSequence) activity.authInfo.get("studentName"));
            activity.yearText.setText((CharSequence) activity.authInfo.get("enrollment_date"));
            activity.phoneEdit.setText((CharSequence) activity.authInfo.get("studentPhone"));
            activity.idCardEdit.setText((CharSequence) activity.authInfo.get("studentIdNumber"));
            ImageLoader.display(activity, (String) activity.authInfo.get("studentIdPhoto"), activity.photoView);
            break;

        case 2002:
            activity.loadingDialog.hide();
            break;

        case 1200:
            Toast.makeText(activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001", Toast.LENGTH_SHORT).show();
            // Resets the counter to 60 and starts the timer; each 1202 tick then lowers it by one.
            activity.countdownSeconds = 60;
            activity.sendCodeText.setEnabled(false);
            activity.startCountdown();
            break;

        // one countdown tick per second until the code may be requested again
        case 1202:
            // Starting from 60, the first tick shows 59. The sixtieth tick reaches 0, which stops
            // the timer and restores the label and the enabled button.
            activity.countdownSeconds = activity.countdownSeconds - 1;
            if (activity.countdownSeconds > 0) {
                activity.sendCodeText.setText((new StringBuilder()).append("\u91CD\u65B0\u53D1\u9001(").append(
                        activity.countdownSeconds).append(")").toString());
            } else {
                activity.stopCountdown();
                activity.sendCodeText.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
                activity.sendCodeText.setEnabled(true);
            }
            break;

        case 1201:
            // When sending fails, the timer is stopped and the button, label and counter are
            // reset, so the user can request a code again right away.
            activity.stopCountdown();
            Toast.makeText(activity, "\u53D1\u9001\u9A8C\u8BC1\u7801\u5931\u8D25", Toast.LENGTH_SHORT).show();
            activity.sendCodeText.setText("\u83B7\u53D6\u9A8C\u8BC1\u7801");
            activity.sendCodeText.setEnabled(true);
            activity.countdownSeconds = 60;
            break;
        }
    }

    final RealNameAuthenticationActivity activity;
}
