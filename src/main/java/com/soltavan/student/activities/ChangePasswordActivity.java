/*
 * Lets a logged-in student change the password. The submit button validates both inputs, shows a
 * loading dialog and posts the account with the old and new passwords, each passed through
 * PasswordEncryptor. The reply goes to a ChangePasswordCallback built with this activity, while
 * the back row simply finishes.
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
import com.soltavan.student.util.UserSession;
import com.soltavan.student.util.Validator;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener
{
    private RelativeLayout backLayout;
    private EditText oldPasswordInput, newPasswordInput;
    private Button submitButton;
    LoadingDialog loadingDialog;
    private String oldPassword, newPassword;

    private void initViews()
    {
        backLayout = (RelativeLayout) findViewById(R.id.pwd_back_layout);
        oldPasswordInput = (EditText) findViewById(R.id.pwd_old_pwd_input);
        newPasswordInput = (EditText) findViewById(R.id.pwd_new_pwd_input);
        submitButton = (Button) findViewById(R.id.pwd_submit_btn);
        loadingDialog=new LoadingDialog(this);
        backLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void submitPassword()
    {
        oldPassword = oldPasswordInput.getText().toString();
        newPassword = newPasswordInput.getText().toString();
        // Both passwords must pass Validator.isValidPassword; if either fails, a toast asks for a
        // valid password and neither the dialog nor the request starts.
        if (Validator.isValidPassword(newPassword) && Validator.isValidPassword(oldPassword))
        {
         // Shown before the post, so it covers the whole time the request is pending.
         loadingDialog.show();   
        requestPasswordChange();
        }
        else
        {
            Toast.makeText(this, "请输入合法的密码", Toast.LENGTH_SHORT).show();
        }
    }

    private void requestPasswordChange()
    {
        // The account sent is the stored student number, which is available only after loadLogin
        // fills the session.
        UserSession spu = new UserSession(this);
        spu.loadLogin();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("account", spu.getStudentNum()));
        // Both passwords are encrypted just before sending; the fields and the
        // oldPassword/newPassword members keep the raw typed text.
        params.add(new BasicNameValuePair("old_password", PasswordEncryptor.encrypt(oldPassword)));
        params.add(new BasicNameValuePair("password", PasswordEncryptor.encrypt(newPassword)));
        HttpUtil.post("https://appservice.campusapp.example/index.php/Home/Student/modify_password", params,
                new ChangePasswordCallback(this));
    }

  private final int defaultValue=-1;

    @Override
    public void onClick(View v)
    {
        // One listener serves both clickable views and dispatches on the view id.
        switch (v.getId())
        {
        case R.id.pwd_back_layout:
            finish();
            break;
        case R.id.pwd_submit_btn:
            submitPassword();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd);
        initViews();
    }

    /**
     * Handler built with this activity and created as a field initialiser when the activity is
     * constructed.
     */
    Handler handler = new ChangePasswordHandler(this);
}
