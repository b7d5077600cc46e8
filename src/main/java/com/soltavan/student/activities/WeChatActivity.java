/*
 * Lets the logged-in student enter a WeChat payment account twice and bind it. Both fields are
 * pre-filled from the intent's account extra when it is present. One shared listener serves the
 * bind layout and the confirm button, and bindAccount checks the two entries before posting the
 * student id and account.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WeChatActivity extends BaseActivity {
    RelativeLayout bindLayout;
    TextView confirmButton;
    EditText accountInput;
    EditText confirmInput;
    /**
     * Replaced in onCreate by the intent extra, which can be null, so initViews checks for null
     * before using it.
     */
    private String account = "";
    private View.OnClickListener clickListener = new WeChatClickListener(this);
    Handler handler = new WeChatHandler(this);

    /**
     * The empty check comes first, then an exact, case-sensitive match. For example, "abc" against
     * "abd" only shows the mismatch toast. The request is posted only when both entries are equal
     * and non-empty.
     */
    void bindAccount(String account, String account_confirm) {
        if (account.equals("")) {
            Toast.makeText(getApplicationContext(), "账号不能为空",
                    Toast.LENGTH_SHORT).show();
        } else if (!account.equals(account_confirm)) {
            Toast.makeText(getApplicationContext(), "两次输入的账号不同",
                    Toast.LENGTH_SHORT).show();
        } else {
            UserSession userInfo = new UserSession(this);
            // Loads the saved login so that getStudentId returns the current student.
            userInfo.loadLogin();
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("student_id", userInfo
                    .getStudentId()));
            params.add(new BasicNameValuePair("payment_account", account));
            HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/bind_wechat", params, new WeChatBindCallback(this));
        }
    }

    private void initViews() {
        bindLayout = (RelativeLayout) findViewById(R.id.WeChatBindLayout);
        confirmButton = (TextView) findViewById(R.id.WeChatBindConfirm);
        accountInput = (EditText) findViewById(R.id.WeChatBindAccountInput);
        confirmInput = (EditText) findViewById(R.id.WeChatBindAccountConfirm);
        // getStringExtra returns null when the extra is absent, so both null and empty leave the
        // fields blank.
        if (account != null && !account.equals("")) {
            accountInput.setText(account);
            confirmInput.setText(account);
        }
        bindLayout.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat);
        // Read before initViews so that the fields can be pre-filled from it.
        account = getIntent().getStringExtra("account");
        initViews();
    }
}
