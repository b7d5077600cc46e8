/*
 * Serves the discover screen. Back closes it, complain opens TucaoActivity, rank opens
 * PeopleListActivity, and share builds a plain-text share Intent. A single onClick switches on the
 * view id for all four views.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltavan.student.R;

public class FindActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private LinearLayout complainLayout, rankLayout, shareLayout;

    /**
     * The text is built from the app name resource, and wrapping the Intent in a chooser makes the
     * user pick a target every time instead of using a remembered default.
     */
    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享到");
        intent.putExtra(Intent.EXTRA_TEXT, "我在用" + getString(R.string.app_name) + "找兼职，你也来试试吧 → http://www.jobboard.example/");
        // FLAG_ACTIVITY_NEW_TASK goes on the inner send Intent; the chooser itself is started from
        // this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public void onClick(View v) {
        // Views whose id matches no case fall through the switch and do nothing.
        switch (v.getId()) {
        case R.id.find_rel_back:
            finish();
            break;
        case R.id.find_llytComplain:
            startActivity(new Intent(this, TucaoActivity.class));
            break;
        case R.id.find_llytRank:
            startActivity(new Intent(this, PeopleListActivity.class));
            break;
        case R.id.find_llytShare:
            shareApp();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        backLayout = (RelativeLayout) findViewById(R.id.find_rel_back);
        complainLayout = (LinearLayout) findViewById(R.id.find_llytComplain);
        rankLayout = (LinearLayout) findViewById(R.id.find_llytRank);
        shareLayout = (LinearLayout) findViewById(R.id.find_llytShare);
        backLayout.setOnClickListener(this);
        complainLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }
}
