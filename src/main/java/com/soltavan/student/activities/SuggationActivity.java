/*
 * Feedback form. submit requires a login and a contact email; a missing one opens a dialog that
 * sends the user elsewhere, and otherwise the student id, content and email are posted. The
 * dialog's positive button goes to SuggestionDialogListener with a mode number, 0 for the login
 * prompt and 1 for the missing email, so one listener serves both prompts.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 意见反馈
 */
public class SuggationActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private EditText contentEdit, emailEdit;
    private TextView submitText;
    private UserSession session;
    /**
     * SuggestionHandler is given this activity so messages can reach it.
     */
    Handler handler = new SuggestionHandler(this);

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.suggestion_rel_back);
        contentEdit = (EditText) findViewById(R.id.suggestion_edt_content);
        emailEdit = (EditText) findViewById(R.id.suggesstion_edtEmail);
        submitText = (TextView) findViewById(R.id.suggestion_tv_submit);
        backLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    /**
     * mode tells SuggestionDialogListener which prompt it is answering. The cancel button always
     * goes to SuggestionDismissListener.
     */
    private void showDialog(String message, String ok, int mode) {
        new DialogBuilder(this).setMessage(message)
                .setPositiveButton(ok, new SuggestionDialogListener(this, mode))
                .setNegativeButton("取消", new SuggestionDismissListener(this)).create().show();
    }

    private void submit() {
        // loadLogin both fills the session and returns whether a login exists, so getStudentId
        // below has data.
        if (!session.loadLogin()) {
            showDialog("登录后才能提交反馈", "登录", 0);
        } else if (emailEdit.getText().toString().equals("")) {
            // 没有填写邮箱时可到简历中完善联系方式
            showDialog("请留下联系邮箱，或完善简历中的联系方式", "完善简历", 1);
        } else {
            // Only the email is checked for emptiness; the content may be sent empty.
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("student_id", session.getStudentId()));
            params.add(new BasicNameValuePair("content", contentEdit.getText().toString()));
            params.add(new BasicNameValuePair("email", emailEdit.getText().toString()));
            // Nothing here marks the request as in progress; SuggestionCallback handles the
            // result.
            HttpUtil.post("http://appservice.example/index.php/Home/Student/suggestion", params,
                    new SuggestionCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.suggestion_rel_back:
            finish();
            break;
        case R.id.suggestion_tv_submit:
            submit();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        session = new UserSession(this);
        initViews();
    }
}
