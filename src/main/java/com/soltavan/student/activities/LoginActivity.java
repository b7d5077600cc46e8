/*
 * Login screen: fills in a remembered account and password from SettingsStore, checks the input
 * locally, then posts the account and the encrypted password to the login service. Every click is
 * sent through one LoginClickListener and the answer goes to a LoginResponseCallback; both, like
 * loginHandler, are built with this activity. onCreate must create preferenceStore before
 * initViews, because initViews reads the remembered credentials from it.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.PasswordEncryptor;
import com.soltavan.student.util.SettingsStore;
import com.soltavan.student.util.Validator;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class LoginActivity extends BaseActivity {
	
	private RelativeLayout backLayout;
	EditText accountInput;
	private EditText passwordInput;
	private Button loginButton;
	private TextView registerText;
	private TextView forgotPasswordText;
	
	/**
	 * Progress dialog with the message "登录中", shown only once all local checks pass and just
	 * before the request is sent.
	 */
	LoadingDialog loginDialog;
	
	/**
	 * Settings store named "preference_setting", holding the remembered account and password.
	 */
	private SettingsStore preferenceStore;
	
	/**
	 * Taken from the "isFromNewPwdAty" and "isFromStartAty" intent extras, and false when the
	 * caller leaves them out.
	 */
	boolean fromNewPassword = false;
	boolean fromStartActivity = false;
	
	Handler loginHandler = new LoginHandler(this);

    /**
     * Set when the object is built, so it exists before initViews attaches it to the four
     * clickable views.
     */
    private View.OnClickListener clickListener = new LoginClickListener(this);

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.login_layout);
		accountInput = (EditText) findViewById(R.id.login_account_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
		loginButton = (Button) findViewById(R.id.login_button);
		
		registerText = (TextView) findViewById(R.id.register_text);
		forgotPasswordText = (TextView) findViewById(R.id.forget_password_text);
		
		loginDialog = new LoadingDialog(this);
		loginDialog.setMessage("登录中");
		
		// 有记住的账号和密码时自动填入
		if (!preferenceStore.getRemAccount().equals("")
				&& !preferenceStore.getRemPassword().equals("")) {
			accountInput.setText(preferenceStore.getRemAccount());
			passwordInput.setText(preferenceStore.getRemPassword());
		}
		
		backLayout.setOnClickListener(clickListener);
		loginButton.setOnClickListener(clickListener);
		registerText.setOnClickListener(clickListener);
		forgotPasswordText.setOnClickListener(clickListener);
	}
	
	/**
	 * Checks in a fixed order and shows only the first failure: empty fields, then password
	 * format, then phone-number format for the account. Only input that passes all three shows the
	 * dialog and sends the request.
	 */
	final void attemptLogin() {
		if (accountInput.getText().toString().equals("")
				|| passwordInput.getText().toString().equals("")) {
			Toast.makeText(this, "请输入账号和密码后登陆", Toast.LENGTH_SHORT).show();
		} else {
			if (!Validator.isValidPassword(passwordInput.getText().toString())) {
				Toast.makeText(this, "密码格式有误", Toast.LENGTH_SHORT).show();
			} else {
				if (!Validator.isPhoneNumber(accountInput.getText().toString())) {
					Toast.makeText(this, "手机号码不正确", Toast.LENGTH_SHORT).show();
				} else {
					loginDialog.show();

					// The raw input is saved as soon as the checks pass, before the server
					// answers.
					preferenceStore.setRemAccount(accountInput.getText().toString());
					preferenceStore.setRemPassword(passwordInput.getText().toString());
					List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
					params.add(new BasicNameValuePair("account",
							accountInput.getText().toString()));
					// The account is sent as typed; only the password goes through
					// PasswordEncryptor.
					params.add(new BasicNameValuePair("password",
							PasswordEncryptor.encrypt(
									passwordInput.getText().toString())));
					HttpUtil.post("http://appservice.jobs.example/index.php/Home/Student/login", params,
							new LoginResponseCallback(this));
				}
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0 with result code 1 and a true "status" extra copies the returned
		// account and password into the fields; any other result is ignored.
		if (requestCode == 0 && resultCode == 1) {
			boolean fromRegisterActivity = data.getBooleanExtra("status", false);
			if (fromRegisterActivity) {
				String account = data.getStringExtra("account");
				String password = data.getStringExtra("password");
				accountInput.setText(account);
				passwordInput.setText(password);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);

		// Must come before initViews, which reads the remembered credentials from this store.
		preferenceStore = new SettingsStore(this, "preference_setting");
		
		Intent intent = getIntent();
		fromNewPassword = intent.getBooleanExtra("isFromNewPwdAty", false);
		fromStartActivity = intent.getBooleanExtra("isFromStartAty", false);
		
		initViews(); // 初始化视图
	}

}
