/*
 * Acts on the login outcomes that LoginResponseCallback posts. Code 100 carries the user map, 101
 * means bad credentials, and 107 means a timeout. On success it saves the user to the session,
 * records the user id for tracking, and then either goes to MainActivity or returns result 1000
 * before closing.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;
import com.session.tracking.SessionTracker;

import java.util.Map;

class LoginHandler extends Handler {

    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 100:
                // Each handled code hides the login dialog first, so it never stays up after a
                // reply.
                activity.loginDialog.hide();
                    // msg.obj is a Map with the keys userID, userSchool, userNickName, userGender,
                    // userIcon and userName. The saved account name comes from the input field,
                    // not from this map.
                    Map paramMap = (Map) msg.obj;
                    //获取登陆时返回的数据
                    UserSession session = new UserSession(activity);
                    //保存之后的登陆数据
                    session.saveLogin((String) paramMap.get("userID"), activity.accountInput.getText().toString(), (String) paramMap.get("userSchool"),
                            (String) paramMap.get("userNickName"));
                    session.setGender((String) paramMap.get("userGender"));
                    session.setImageUrl((String) paramMap.get("userIcon"));//获取用户的头像地址
                    session.setName((String) paramMap.get("userName"));//名字
                    SessionTracker.setUserId((String) paramMap.get("userID"));//设置用户ID
                    // Enables message display once a user is logged in.
                    ChatActivity.setMessageVisible(true);//设置消息
                    // Opened from the start screen, login goes on to MainActivity. Otherwise
                    // result code 1000 goes back to the caller.
                    // Coming from a password reset, the screens of the reset close and the app
                    // returns to MainActivity.
                    if (activity.fromNewPassword) {
                        Intent intent = new Intent(activity, com.soltavan.student.activities.MainActivity.class);
                        activity.startActivity(intent);
                        // fromNewPassword is checked before fromStartActivity, so when both are
                        // set the reset path wins.
                        AppInitializer.resetSession();
                    } else if (activity.fromStartActivity) {
                        activity.startActivity(new Intent(activity, MainActivity.class));
                        //跳转到首页
                    } else {
                        activity.setResult(1000);
                    }
                    // The screen closes on every success path after the next screen or result is
                    // set.
                    activity.finish();
                break;

            case 101:
                activity.loginDialog.hide();
                Toast.makeText(activity, "账号或密码不正确", Toast.LENGTH_SHORT).show();
                break;

            case 107:
                activity.loginDialog.hide();
                Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
                break;

            // Any other code is ignored and leaves the dialog as it is.
            default:
                break;
        }
    }
}
