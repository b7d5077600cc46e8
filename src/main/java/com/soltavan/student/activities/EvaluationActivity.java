/*
 * Lets a student rate a company after a job and submit the ratings with a comment. On create,
 * three requests share one parameter list: company_info, is_collect_company and is_evaluated, each
 * with its own callback reporting to EvaluationHandler. submit reuses jobParams and appends the
 * three star values and the comment. Ticking the collect box goes through CollectCompanyListener.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 评价已完成兼职的公司：三项星级和评论，可顺便收藏公司
 */
public class EvaluationActivity extends BaseActivity implements View.OnClickListener {
    CheckBox collectCompanyCheck;
    RatingBar ratingOne, ratingTwo, ratingThree;
    private EditText commentEdit;
    View submitButton;
    String companyId;
    private String parttimeId;
    String studentId;
    String companyLogo = "";
    String companyName = "";
    Handler handler = new EvaluationHandler(this);

    /**
     * Returns a new list on every call, so submit can append to it without changing the list used
     * by the three create-time posts.
     */
    private List<NameValuePair> jobParams() {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("company_id", companyId));
        params.add(new BasicNameValuePair("parttime_id", parttimeId));
        params.add(new BasicNameValuePair("student_id", studentId));
        return params;
    }

    private void submit() {
        List<NameValuePair> params = jobParams();
        // getRating returns a float and the cast drops the fraction, so 3.5 stars is sent as 3.
        params.add(new BasicNameValuePair("star_one", "" + (int) ratingOne.getRating()));
        params.add(new BasicNameValuePair("star_two", "" + (int) ratingTwo.getRating()));
        params.add(new BasicNameValuePair("star_three", "" + (int) ratingThree.getRating()));
        // The comment is sent exactly as typed, even when empty; nothing here checks it before
        // posting.
        params.add(new BasicNameValuePair("content", commentEdit.getText().toString()));
        HttpUtil.post("http://appservice.example/index.php/Home/Student/evaluate_company", params,
                new EvaluationResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.evaluation_rel_back:
            finish();
            break;
        case R.id.evaluation_btn_submit:
            submit();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Concatenation turns the int extras into text, so a missing company_id or parttime_id is
        // sent as "0".
        companyId = "" + getIntent().getIntExtra("company_id", 0);
        parttimeId = "" + getIntent().getIntExtra("parttime_id", 0);
        UserSession session = new UserSession(this);
        session.loadLogin();
        // studentId is read once here; if no login is stored it holds whatever getStudentId
        // returns for that case.
        studentId = session.getStudentId();
        collectCompanyCheck = (CheckBox) findViewById(R.id.evaluation_cb_collect_company);
        ratingOne = (RatingBar) findViewById(R.id.evaluation_rb_work_harder);
        ratingTwo = (RatingBar) findViewById(R.id.evaluation_rb_salary);
        ratingThree = (RatingBar) findViewById(R.id.evaluation_rb_settlement);
        commentEdit = (EditText) findViewById(R.id.evaluation_edt_comments);
        submitButton = findViewById(R.id.evaluation_btn_submit);
        findViewById(R.id.evaluation_rel_back).setOnClickListener(this);
        submitButton.setOnClickListener(this);
        collectCompanyCheck.setOnCheckedChangeListener(new CollectCompanyListener(this));
        // One list object serves all three posts, because they all need the same company, job and
        // student ids.
        List<NameValuePair> params = jobParams();
        HttpUtil.post("http://appservice.example/index.php/Home/Student/company_info", params,
                new EvaluationCompanyInfoCallback(this));
        HttpUtil.post("http://appservice.example/index.php/Home/Student/is_collect_company", params,
                new EvaluationIsCollectedCallback(this));
        HttpUtil.post("http://appservice.example/index.php/Home/Student/is_evaluated", params,
                new IsEvaluatedCallback(this));
    }
}
