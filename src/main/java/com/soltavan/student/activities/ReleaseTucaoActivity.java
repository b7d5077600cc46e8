/*
 * Screen for posting a short text. ReleaseTucaoSubmitListener is wired to the release button and
 * TucaoCharLimitWatcher watches contentEdit, with counterText available to it. submitTucao posts
 * the content with the session's student id and city, and ReleaseTucaoCallback handles the reply.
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

public class ReleaseTucaoActivity extends BaseActivity {
    private RelativeLayout backLayout;
    private TextView releaseButton;
    EditText contentEdit;
    TextView counterText;
    /**
     * ReleaseTucaoHandler is given this activity, so messages posted from other threads can reach
     * its views.
     */
    Handler handler = new ReleaseTucaoHandler(this);

    final void submitTucao(String content) {
        UserSession userInfo = new UserSession(this);
        // Both loads run before the getters so the session holds the stored login and city. Their
        // return values are not checked, so the post goes out either way.
        userInfo.loadLogin();
        userInfo.loadCity();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("student_id", userInfo.getStudentId()));
        params.add(new BasicNameValuePair("city", userInfo.getCityName()));
        params.add(new BasicNameValuePair("content", content));
        // The reply goes to ReleaseTucaoCallback; this method returns as soon as the request is
        // issued.
        HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/release_roast",
                params, new ReleaseTucaoCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_tucao);
        backLayout = (RelativeLayout) findViewById(R.id.new_tucao_rel_back);
        backLayout.setOnClickListener(new CloseActivityListener(this));
        releaseButton = (TextView) findViewById(R.id.new_tucao_tv_release);
        releaseButton.setOnClickListener(new ReleaseTucaoSubmitListener(this));
        contentEdit = (EditText) findViewById(R.id.id_newtucao_edittext);
        counterText = (TextView) findViewById(R.id.newtocao_prompt_tv);
        contentEdit.addTextChangedListener(new TucaoCharLimitWatcher(this));
    }
}
