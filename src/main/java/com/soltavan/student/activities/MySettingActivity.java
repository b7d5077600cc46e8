/*
 * Settings screen. The login state is read once in onCreate and decides whether the logout row is
 * shown. The rows open the password, message-alert and about screens; logout first asks for
 * confirmation through DialogBuilder with separate confirm and cancel listeners. Leaving through
 * the title bar or the back key sets result code 105 when no user is logged in.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;

/**
 * 设置
 * 
 */
public class MySettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout titleLayout;
    private LinearLayout accountLayout;
    private LinearLayout messageLayout;
    private LinearLayout aboutLayout;
    TextView logoutText;
    /**
     * Set from loadLogin in onCreate and not refreshed while the screen is open.
     */
    boolean isLoggedIn;

    UserSession preferences;

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.title_root_my_setting);
        accountLayout = (LinearLayout) findViewById(R.id.account_layout_my_setting);
        messageLayout = (LinearLayout) findViewById(R.id.message_layout_my_setting);
        aboutLayout = (LinearLayout) findViewById(R.id.about_layout_my_setting);
        logoutText = (TextView) this.findViewById(R.id.logout_text_my_setting);
        // The logout row is hidden for a logged-out user, so its click case is reached only when
        // logged in.
        if (isLoggedIn) {
            logoutText.setVisibility(View.VISIBLE);
        } else {
            logoutText.setVisibility(View.GONE);
        }
        accountLayout.setOnClickListener(this);
        messageLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        logoutText.setOnClickListener(this);
        titleLayout.setOnClickListener(this);
    }

    /**
     * 显示提示对话框
     */
    private void showLogoutDialog() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setMessage("确定退出？");
        // MySettingLogoutListener handles the confirm press and MySettingCancelListener the cancel
        // press; both get this activity.
        builder.setPositiveButton("确定", new MySettingLogoutListener(this));
        builder.setNegativeButton("取消", new MySettingCancelListener(this));
        builder.create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_root_my_setting: // 标题栏（返回）
            if (!isLoggedIn) {
                // 105 is set only when logged out, and a logged-in user leaves with the default
                // result; the same rule applies in onKeyDown.
                setResult(105);
            }
            finish();
            break;
        case R.id.account_layout_my_setting: // 账号管理
            startActivity(new Intent(this, ChangePasswordActivity.class));
            break;
        case R.id.message_layout_my_setting: // 新消息提醒
            startActivity(new Intent(this, MessageAlertActivity.class));
            break;
        case R.id.about_layout_my_setting: // 关于
            startActivity(new Intent(this, AboutActivity.class));
            break;
        case R.id.logout_text_my_setting: // 退出
            showLogoutDialog();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting);
        // AppInitializer runs before the session is created and read.
        AppInitializer.init(this);
        preferences = new UserSession(this);
        isLoggedIn = preferences.loadLogin();
        initViews();
    }

    /**
     * 按返回键返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen and then still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isLoggedIn) {
                setResult(105);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
