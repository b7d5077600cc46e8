/*
 * "More" screen. Three rows share one click listener, MoreClickListener. checkUpdate shows a
 * loading dialog and posts the given version id with a fixed app id of 1; the reply goes to
 * MoreVersionCallback. getVersionName reads this package's versionName from the package manager.
 * The update fields and the handler are left for those helper objects to use.
 */
package com.soltavan.student.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

import com.soltavan.student.R;
import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.view.LoadingDialog;

public class MoreActivity extends BaseActivity {
    RelativeLayout backLayout;

    LinearLayout updateLayout;

    LinearLayout feedbackLayout;

    String updateUrl;
    String updateVersion;
    LoadingDialog loadingDialog;
    android.util.ArrayMap<String, String> params = new android.util.ArrayMap<String, String>();
    private View.OnClickListener clickListener = new MoreClickListener(this);
    HttpCallback updateCallback = new MoreVersionCallback(this);
    Handler handler = new MoreVersionHandler(this);

    /**检测版本*/
    final void checkUpdate(final String VERSION_CODE) {
        // loadingDialog is created in onCreate, so checkUpdate must not run before onCreate.
        // Nothing in this class dismisses it.
        loadingDialog.show();
        // This local list hides the params field of the same name.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", VERSION_CODE));
        params.add(new BasicNameValuePair("app_id", String
                .valueOf(1)));
        HttpUtil.post("http://agent.example/index.php/Admin/Common/checkversion", params, updateCallback);
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.update_layout_more);
        updateLayout = (LinearLayout) findViewById(R.id.share_layout_more);
        feedbackLayout = (LinearLayout) findViewById(R.id.feedback_layout_more);
        backLayout.setOnClickListener(clickListener);
        updateLayout.setOnClickListener(clickListener);
        feedbackLayout.setOnClickListener(clickListener);
    }

    /**
     * 得到当前版本名称
     */
    final String getVersionName() {
        String versionName = null;
        // Returns null if the package lookup fails.
        try {
            versionName = getApplication().getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // The dialog is built and its message set before initViews, so no click can reach
        // checkUpdate before it exists.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("检测中");
        initViews();
    }

}
