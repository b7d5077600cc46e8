/*
 * Lets the user set a new password for the account passed in the launching intent. A tap on submit
 * reads both fields, checks the new password with Validator, then checks that the two entries
 * match, and only then sends the encrypted password to the server. The reply goes to
 * NewPasswordCallback, which is given this activity. If either check fails, a toast is shown and
 * nothing is sent.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.PasswordEncryptor;
import com.soltavan.student.util.Validator;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NewPasswordActivity extends BaseActivity implements View.OnClickListener {
	private Button submitButton;
	private RelativeLayout backLayout;
	private EditText newPasswordInput, confirmPasswordInput;
    private String account, newPassword, confirmPassword;
	/**
	 * The handler object is given this activity so that it can act on the page when it handles
	 * messages.
	 */
	Handler handler = new NewPasswordHandler(this);
	
	private void initViews() {
		backLayout = (RelativeLayout)findViewById(R.id.layout_new_password_back);
		newPasswordInput = (EditText)findViewById(R.id.text_password_new_password);
		confirmPasswordInput = (EditText)findViewById(R.id.text_password_confirm_password);
		submitButton = (Button)findViewById(R.id.button_new_password_submit);
		backLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}
	
	/**
	 * The format check runs first, so a malformed password is reported as invalid even when the
	 * two fields also differ.
	 */
	private void submitPasswords() {
	    newPassword = newPasswordInput.getText().toString();
	    confirmPassword = confirmPasswordInput.getText().toString();
	    if(Validator.isValidPassword(newPassword)) {
	    	if(Validator.isSamePassword(newPassword, confirmPassword)) {
	    	    requestModifyPassword();
	    	} else {
	    		Toast.makeText(NewPasswordActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
	    	}
	    } else {
	    	Toast.makeText(NewPasswordActivity.this, "请输入合法的密码", Toast.LENGTH_SHORT).show();
	    }
	}
	
	/**
	 * Only the encrypted form of newPassword is sent, and old_password goes with a null value. The
	 * account value is whatever onCreate read from the intent.
	 */
	private void requestModifyPassword() {
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("account", account));
		postParams.add(new BasicNameValuePair("old_password", null));
		postParams.add(new BasicNameValuePair("password", PasswordEncryptor.encrypt(newPassword)));
		HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/modify_password", postParams,
				new NewPasswordCallback(this));
	}
	
	@Override
	public void onClick(View v) {
		// Clicks on the back row and the submit button both arrive here, because initViews
		// registered this activity as their listener.
		switch(v.getId()) {
		case R.id.layout_new_password_back:
			finish();
			break;
		case R.id.button_new_password_submit:
			submitPasswords();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_new_password);
		// This is read before initViews, so it is already set when any submit can happen. If the
		// extra is missing, account stays null and is posted that way.
		account = getIntent().getStringExtra("account");
		initViews();
	}

}
