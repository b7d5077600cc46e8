/*
 * Routes the start screen. On 1000 it opens MainActivity when the session reports a login and the
 * saved student id and city name are both nonempty, and otherwise opens LoginActivity flagged as
 * coming from the start screen. On 1001 it opens GuideActivity. Both routes finish the start
 * screen, and other codes are ignored.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.soltavan.student.util.UserSession;

class StartHandler extends Handler {

    final StartActivity activity;

    StartHandler(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        Intent intent;
        switch (msg.what) {
            case 1000:
                UserSession session = new UserSession(activity);
                // && short-circuits, so the preferences are read only after loadLogin returns
                // true.
                if (session.loadLogin() && !activity.preferences.getStudentId().equals("") && !activity.preferences.getCityName().equals("")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("isFromStartAty", true);
                }
                activity.startActivity(intent);
                activity.finish();

                return;
            case 1001:
                intent = new Intent(activity, GuideActivity.class);
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                break;
        }

    }

}
