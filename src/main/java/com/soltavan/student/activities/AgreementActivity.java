/*
 * Shows the user agreement page in a WebView. onCreate sets the address, then initViews wires the
 * back row, configures the WebView, installs the agreement client classes and starts loading. The
 * web settings are applied before loadUrl. The cache mode depends on whether any network reported
 * connected at that moment.
 */
package com.soltavan.student.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.soltavan.student.R;
import com.soltavan.student.view.LoadingView;

public class AgreementActivity extends BaseActivity
{
    private RelativeLayout backLayout;
    private WebView webView;
    LoadingView loadingView;
    private String url;

    private void initViews()
    {
        backLayout = (RelativeLayout) findViewById(R.id.agreement_exit);
        webView = (WebView) findViewById(R.id.agreement_web);
        loadingView = (LoadingView) findViewById(R.id.view_loading);
        backLayout.setOnClickListener(new AgreementCloseListener(this));
        configureWebSettings();
        webView.setWebViewClient(new AgreementWebViewClient(this));
        webView.setWebChromeClient(new AgreementChromeClient(this));
        // Loads the address assigned in onCreate, so url must be set before initViews runs.
        webView.loadUrl(url);
    }

    private void configureWebSettings()
    {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // With a connection the normal cache policy applies; offline, cached copies are used even
        // when stale, so a page viewed earlier can still appear.
        if (isNetworkConnected())
        {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        else
        {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database and the app cache share one directory under the app's private files folder.
        String cacheDirPath = getFilesDir().getAbsolutePath() + "/webcache";
        webView.getSettings().setDatabasePath(cacheDirPath);
        webView.getSettings().setAppCachePath(cacheDirPath);
        webView.getSettings().setAppCacheEnabled(true);
    }

    /**
     * Returns true as soon as any network reports CONNECTED; a missing ConnectivityManager, a null
     * array or an empty array all give false.
     */
    private boolean isNetworkConnected()
    {
        boolean connected = false;
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo[] infos = cm.getAllNetworkInfo();
            if (infos != null && infos.length > 0)
            {
                for (int i = 0; i < infos.length; i++)
                {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return connected = true;
                    }
                }
                return connected;
            }
        }
        return connected;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        url = "http://www.campusapp.example/index.php/Home/Index/user_agreement.html";
        initViews();
    }
}
