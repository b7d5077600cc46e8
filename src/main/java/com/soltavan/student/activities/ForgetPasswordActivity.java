/*
 * Starts password recovery by phone: it checks the number, sends an SMS code, and then asks the
 * server whether the account exists. sendCode stores the number and the code and sends the SMS on
 * a new thread through SendSmsTask; checkAccount later compares the input with both.
 * startCountdown and stopCountdown manage a Timer that runs CountdownTask, and
 * ForgetPasswordHandler is kept in handler for replies.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cloopen.rest.sdk.CCPRestSmsSDK;
import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.Validator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 忘记密码：手机号和短信验证码，账号存在时进入设置新密码
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private EditText accountEdit, codeEdit;
    Button sendCodeButton;
    private Button okButton;
    String phoneNumber;
    private String code;
    /**
     * Starts at 60; this class sets only that initial value and never counts it down itself.
     */
    int countdown = 60;
    private Timer timer;
    HashMap<String, Object> params;
    CCPRestSmsSDK smsSdk = new CCPRestSmsSDK();
    Handler handler = new ForgetPasswordHandler(this);

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.forget_password_rel_back);
        accountEdit = (EditText) findViewById(R.id.forget_password_edt_account);
        codeEdit = (EditText) findViewById(R.id.forget_password_edt_code);
        sendCodeButton = (Button) findViewById(R.id.forget_password_btn_get_code);
        okButton = (Button) findViewById(R.id.forget_password_btn_ok);
        backLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    /**
     * The task first runs after one second and then every second. Every call makes a new Timer and
     * keeps only the newest in timer, so stopCountdown cancels only that one.
     */
    void startCountdown() {
        timer = new Timer();
        timer.schedule(new CountdownTask(this), 1000, 1000);
    }

    void stopCountdown() {
        // timer stays null until startCountdown has run, so stopping before any countdown does
        // nothing.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void sendCode() {
        // An invalid number only shows a toast; phoneNumber and code keep their earlier values.
        if (!Validator.isPhoneNumber(accountEdit.getText().toString())) {
            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else {
            phoneNumber = accountEdit.getText().toString();
            code = String.valueOf(Validator.generateRandomCode());
            // The SMS is sent on a new Thread so the click returns at once; the code and number
            // are stored before it starts, so checkAccount can use them whether or not delivery
            // succeeds.
            new Thread(new SendSmsTask(this, phoneNumber, "45467", new String[]{code, "1"})).start();
        }
    }

    /** 验证码正确后由服务器确认账号存在 */
    private void checkAccount() {
        // code is null until a code has been sent, so the check fails before then. The account
        // field must also still equal the number the code went to: editing the number after
        // sending makes the check fail even with the right code.
        if (code == null || !accountEdit.getText().toString().equals(phoneNumber)
                || !code.equals(codeEdit.getText().toString())) {
            Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
        } else {
            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            // Only the phone number is posted, and AccountCheckCallback handles the server's
            // reply.
            postParams.add(new BasicNameValuePair("account", phoneNumber));
            HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/check_account", postParams,
                    new AccountCheckCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.forget_password_rel_back:
            finish();
            break;
        case R.id.forget_password_btn_get_code:
            sendCode();
            break;
        case R.id.forget_password_btn_ok:
            checkAccount();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initViews();
    }
}
