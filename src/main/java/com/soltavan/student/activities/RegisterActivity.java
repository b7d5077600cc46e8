/*
 * Registers a student in steps. An SMS code generated on the device is sent to the phone number, a
 * school is chosen from a list loaded for the stored city, and register checks every field before
 * posting the account. The school list is preloaded in onCreate when a city is stored and is
 * fetched again on demand by pickSchool. SMS sending runs on a thread and reports through handler,
 * which RegisterCountdownTask also feeds once per second for the resend countdown.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cloopen.rest.sdk.CCPRestSmsSDK;
import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.PasswordEncryptor;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.util.Validator;
import com.soltavan.student.view.DialogBuilder;
import com.soltavan.student.view.LoadingDialog;
import com.soltavan.student.view.SingleChoiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 注册：手机号、短信验证码、学校（按城市）、密码和兼职协议
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private EditText accountEdit, codeEdit;
    EditText passwordEdit;
    Button sendCodeButton;
    TextView schoolText;
    private TextView agreementText;
    private CheckBox agreementBox;
    private Button registerButton;
    LoadingDialog loadingDialog;
    List<String> schoolNames;
    /**
     * It stays false for the preload in onCreate. pickSchool sets it to true before a load the
     * user is waiting on, so the two loads can be told apart.
     */
    boolean needSchoolList = false;
    /**
     * phone is the number the code was sent to. cityName is sent with the registration, and
     * schoolName must be set before register proceeds.
     */
    String phone, cityName, schoolName;
    /**
     * This code is generated on the device and sent by SMS; register compares the typed code
     * against it.
     */
    private String code;
    int countdownSeconds = 60;
    private Timer timer;
    /**
     * The SMS send task writes the SDK's response here from its own thread.
     */
    HashMap<String, Object> paramMap;
    CCPRestSmsSDK smsSdk = new CCPRestSmsSDK();
    private UserSession session;
    Handler handler = new RegisterHandler(this);

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.register_rel_back);
        accountEdit = (EditText) findViewById(R.id.register_edt_account);
        codeEdit = (EditText) findViewById(R.id.register_edt_code);
        sendCodeButton = (Button) findViewById(R.id.register_btn_get_code);
        schoolText = (TextView) findViewById(R.id.register_tv_school);
        passwordEdit = (EditText) findViewById(R.id.register_edt_password);
        agreementBox = (CheckBox) findViewById(R.id.register_cb_agreement);
        agreementText = (TextView) findViewById(R.id.register_tv_part_time_agreement);
        registerButton = (Button) findViewById(R.id.register_btn_register);
        loadingDialog = new LoadingDialog(this);
        backLayout.setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
        schoolText.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    /** 按城市加载学校列表 */
    void loadSchools() {
        // The query is a path-like string built from cityName; for a city named Wuhan it is
        // "/city=Wuhan".
        HttpUtil.get("http://appservice.example/index.php/Home/Student/school", "/city=" + cityName,
                new RegisterSchoolCallback(this));
    }

    void startCountdown() {
        // The task only posts 1202, so the countdown itself is carried out on the handler's
        // thread, once every 1 s after a 1 s delay.
        timer = new Timer();
        timer.schedule(new RegisterCountdownTask(this), 1000, 1000);
    }

    void stopCountdown() {
        // timer is null until the first startCountdown.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void sendCode() {
        if (!Validator.isPhoneNumber(accountEdit.getText().toString())) {
            Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
        } else {
            // The number is captured at send time, so register can reject a field edited
            // afterwards.
            phone = accountEdit.getText().toString();
            // Each send replaces the earlier code, so only the most recent SMS code passes in
            // register.
            code = String.valueOf(Validator.generateRandomCode());
            // The two strings fill the SMS template's data values in order: the code first, then
            // "1".
            new Thread(new SendSmsRunnable(this, phone, "45467", new String[]{code, "1"})).start();
        }
    }

    private void pickSchool() {
        // A cached list opens the picker at once, with no network call.
        if (schoolNames != null) {
            new SingleChoiceDialog(this, schoolNames, "请选择学校", new SchoolSelectedListener(this)).show();
            return;
        }
        // The flag is set before either branch, so a load that starts after a city is chosen also
        // counts as one the user is waiting on.
        needSchoolList = true;
        if (!session.loadCity()) {
            new DialogBuilder(this).setMessage("请先选择所在城市")
                    .setPositiveButton("确定", new AddressPickClickListener(this))
                    .setNegativeButton("取消", new RegisterDismissListener(this)).create().show();
        } else {
            // The session's city is copied into cityName because the registration also sends it.
            cityName = session.getCityName();
            loadingDialog.show();
            loadSchools();
        }
    }

    private void register() {
        String account = accountEdit.getText().toString();
        String password = passwordEdit.getText().toString();
        // Empty fields are rejected first, so the later checks can assume text is present.
        if (account.equals("") || codeEdit.getText().toString().equals("") || password.equals("")) {
            Toast.makeText(this, "请填写完整的注册信息", Toast.LENGTH_SHORT).show();
        } else if (code == null || !account.equals(phone) || !code.equals(codeEdit.getText().toString())) {
            Toast.makeText(this, "验证码不正确", Toast.LENGTH_SHORT).show();
        } else if (schoolName == null) {
            Toast.makeText(this, "请选择学校", Toast.LENGTH_SHORT).show();
        } else if (!Validator.isValidPassword(password)) {
            Toast.makeText(this, "请输入合法的密码", Toast.LENGTH_SHORT).show();
        } else if (!agreementBox.isChecked()) {
            Toast.makeText(this, "请阅读并同意兼职协议", Toast.LENGTH_SHORT).show();
        } else {
            loadingDialog.show();
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // phone is posted instead of account; the check above ensured they are equal.
            params.add(new BasicNameValuePair("account", phone));
            // Only the encrypted form of the password is sent.
            params.add(new BasicNameValuePair("password", PasswordEncryptor.encrypt(password)));
            params.add(new BasicNameValuePair("school", schoolName));
            params.add(new BasicNameValuePair("city", cityName));
            HttpUtil.post("http://appservice.example/index.php/Home/Student/register", params,
                    new RegisterResultCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.register_rel_back:
            finish();
            break;
        case R.id.register_btn_get_code:
            sendCode();
            break;
        case R.id.register_tv_school:
            pickSchool();
            break;
        case R.id.register_tv_part_time_agreement:
            startActivity(new Intent(this, AgreementActivity.class));
            break;
        case R.id.register_btn_register:
            register();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        session = new UserSession(this);
        initViews();
        // 已有城市时先行缓存该城市的学校列表
        if (session.loadCity()) {
            cityName = session.getCityName();
            loadSchools();
        }
    }
}
