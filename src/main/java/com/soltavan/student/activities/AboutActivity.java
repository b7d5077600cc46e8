/*
 * Shows the about screen with the installed version name as its title and hands clicks on the
 * version row to an AboutCloseListener built with this activity.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltavan.student.R;

public class AboutActivity extends BaseActivity
{

    private RelativeLayout backLayout;

    public String getVersionName()
    {
        String appVersion;
        try
        {
            // Prefixes the app's own versionName, so "1.2" becomes "version_1.2"; if the lookup
            // fails, the fixed label below is used instead of throwing.
            appVersion = "version_" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } 
        catch (Exception e)
        {
            e.printStackTrace();
            appVersion = "暂无版本号";
        }
        return appVersion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        backLayout = (RelativeLayout) findViewById(R.id.version_layout);
        backLayout.setOnClickListener(new AboutCloseListener(this));
        TextView text = (TextView) findViewById(R.id.tv_about_title);
        text.setText(getVersionName());
    }

}
