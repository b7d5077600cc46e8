/*
 * Shows the student's total income and checks in every job currently being worked. Requests go
 * through HttpUtil with the logged-in student's id, and their callbacks post results to the
 * CheckInHandler held in handler. Check-in has two stages: checkIn(0) fetches the working jobs,
 * then CheckInCallback calls checkIn once per job id. A chosen account name comes back through
 * onActivityResult with request code and result code both 1.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.soltavan.student.R;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 签到与收入：总收入、绑定的微信号、签到、收入明细
 */
public class CheckInActivity extends BaseActivity {
    View backLayout;
    View accountLayout;
    View detailButton;
    View checkInText;
    TextView incomeText;
    TextView accountText;
    String accountName = "";
    LoadingDialog loadingDialog;
    Handler handler = new CheckInHandler(this);

    /**
     * Builds a new list on every call, holding only student_id from the stored login, so callers
     * can append their own parameters without affecting other requests.
     */
    private List<NameValuePair> studentParams() {
        UserSession userSession = new UserSession(this);
        userSession.loadLogin();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("student_id", userSession.getStudentId()));
        return params;
    }

    /**
     * Shows loadingDialog before posting total_income; nothing in this method hides it, and the
     * reply goes to IncomeCallback.
     */
    final void loadIncome() {
        loadingDialog.show();
        HttpUtil.post("http://appservice.example/index.php/Home/Student/total_income", studentParams(),
                new IncomeCallback(this));
    }

    /**
     * 签到：先取正在工作的兼职，再逐个签到（jobId 为 0 时是取列表）
     */
    final void checkIn(int jobId) {
        List<NameValuePair> params = studentParams();
        // Only the list request shows the dialog, so the per-job calls that CheckInCallback makes
        // do not show it again.
        if (jobId == 0) {
            loadingDialog.show();
            HttpUtil.post("http://appservice.example/index.php/Home/Student/job_working", params,
                    new CheckInCallback(this, 0));
        } else {
            // The int job id becomes text by concatenation, so job 42 is sent as parttime_id "42".
            params.add(new BasicNameValuePair("parttime_id", "" + jobId));
            HttpUtil.post("http://appservice.example/index.php/Home/Student/check_in", params,
                    new CheckInCallback(this, jobId));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, so any result that arrives with both codes equal to 1
        // must carry an Intent.
        if (requestCode == 1 && resultCode == 1) {
            accountName = data.getStringExtra("account");
            accountText.setText("切换微信号");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        CheckInClickListener listener = new CheckInClickListener(this);
        backLayout = findViewById(R.id.checkIn_rlytBack);
        accountLayout = findViewById(R.id.checkin_llytWeChat);
        detailButton = findViewById(R.id.checkin_tvDetail);
        checkInText = findViewById(R.id.checkin_tvCheckIn);
        incomeText = (TextView) findViewById(R.id.checkin_tvMoney);
        accountText = (TextView) findViewById(R.id.checkIn_tvWeChat);
        backLayout.setOnClickListener(listener);
        accountLayout.setOnClickListener(listener);
        detailButton.setOnClickListener(listener);
        checkInText.setOnClickListener(listener);
        loadingDialog = new LoadingDialog(this);
        // loadingDialog has to exist before this call, because loadIncome shows it straight away.
        loadIncome();
    }
}
