/*
 * Lets a student post a comment on a roast entry. The entry id comes from the discussId Intent
 * extra. submitContent sends it together with the stored student id and the text,
 * TucaoReleaseCallback takes the reply, and EvaluationRoastHandler in handler reports the outcome.
 * The title text is set in code rather than taken from the layout.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EvaluationRoastActivity extends BaseActivity {
    private RelativeLayout backLayout;
    private TextView titleView;
    private TextView submitButton;
    EditText contentInput;
    TextView countView;
    private String discussId;
    Handler handler = new EvaluationRoastHandler(this);

    /**
     * Loads the login on every call and sends content as given; this method has no check on empty
     * or overlong text.
     */
    final void submitContent(String content) {
        UserSession userInfo = new UserSession(this);
        userInfo.loadLogin();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("roast_id", discussId));
        params.add(new BasicNameValuePair("student_id", userInfo.getStudentId()));
        params.add(new BasicNameValuePair("content", content));
        HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/roast_evaluate",
                params, new TucaoReleaseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_tucao);
        // getStringExtra returns null when the extra is absent, and that null is then passed on as
        // roast_id.
        discussId = getIntent().getStringExtra("discussId");
        backLayout = (RelativeLayout) findViewById(R.id.new_tucao_rel_back);
        backLayout.setOnClickListener(new CloseClickListener(this));
        titleView = (TextView) findViewById(R.id.new_tucao_tv_title);
        titleView.setText("发表评论");
        submitButton = (TextView) findViewById(R.id.new_tucao_tv_release);
        submitButton.setOnClickListener(new SubmitTucaoClickListener(this));
        contentInput = (EditText) findViewById(R.id.id_newtucao_edittext);
        countView = (TextView) findViewById(R.id.newtocao_prompt_tv);
        // TextLengthWatcher receives the activity, and through it the contentInput and countView
        // fields, which is why those two are not private.
        contentInput.addTextChangedListener(new TextLengthWatcher(this));
    }
}
