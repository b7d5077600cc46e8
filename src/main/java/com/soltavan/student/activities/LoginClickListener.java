/*
 * Sends the taps on the login screen to the right action. The background layout closes the screen,
 * the button starts a login, and the two text links open registration or password reset.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.view.View;

import com.soltavan.student.R;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.login_layout:
                activity.finish();
                break;

            case R.id.login_button:
                activity.attemptLogin();
                break;

            case R.id.register_text:
                Intent intent = new Intent(activity, RegisterActivity.class);
                // Registration is started with request code 0 so its result comes back to
                // LoginActivity. Password reset is started without asking for a result.
                activity.startActivityForResult(intent, 0);
                break;

            case R.id.forget_password_text:
                Intent intent2 = new Intent(activity, ForgetPasswordActivity.class);
                activity.startActivity(intent2);
                break;
        }
    }
}
