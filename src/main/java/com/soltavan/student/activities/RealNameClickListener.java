/*
 * Dispatches clicks on RealNameAuthenticationActivity's views by resource id. The cases are
 * submit, the date picker for yearText, the verification code request, closing the screen, and the
 * photo sheet.
 */
package com.soltavan.student.activities;

import android.view.View;
import android.widget.Toast;

import com.soltavan.student.util.Validator;

class RealNameClickListener implements android.view.View.OnClickListener {
    RealNameClickListener(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
        case 2131493173: 
            activity.submit();
            break;

        case 2131493166: 
            activity.showDatePicker(activity.yearText);
            break;

        case 2131493169: 
            // The phone number is checked before any code is made, so an invalid number only shows
            // a toast and leaves the send button enabled.
            if (!Validator.isPhoneNumber(activity.phoneEdit.getText().toString())) {
                Toast.makeText(activity, "\u8BF7\u586B\u5199\u6B63\u786E\u7684\u624B\u673A\u53F7\u7801", Toast.LENGTH_SHORT).show();
                return;
            }
            // The random code is kept on the activity and also sent in the SMS parameters. The
            // button is disabled at once, so it stops taking clicks before the handler's countdown
            // starts.
            activity.verificationCode = String.valueOf(Validator.generateRandomCode());
            activity.sendCodeText.setEnabled(false);
            activity.sendSms(activity.phoneEdit.getText().toString(), "45467", new String[] { activity.verificationCode, "1" });
            break;

        case 2131493164: 
            activity.finish();
            break;

        case 2131493171: 
            activity.showPhotoSheet(activity);
            break;
        }
    }

    final RealNameAuthenticationActivity activity;
}
