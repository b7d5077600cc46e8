/*
 * Shows the roast posts for the user's stored city in a list that can be pulled from either end,
 * with a centred message when the list is empty. onCreate shows the loading dialog, wires the
 * header and publish buttons, builds the list and requests the first page at offset 0. Child
 * screens that return result codes 100, 2 or 5 cause the list to be cleared and reloaded from the
 * start. The comments list is shared with the adapter, and onDestroy cancels the adapter's tasks.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.AvatarLoadingAdapter;
import com.soltavan.student.model.PhotoItem;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TucaoActivity extends BaseActivity {
    private RelativeLayout headerLayout;
    private TextView sendButton;
    PullToRefreshListView commentList;
    AvatarLoadingAdapter commentAdapter;
    UserSession userInfo;
    LoadingDialog loadingDialog;
    int pageIndex = 0;
    List<PhotoItem> comments = new ArrayList<>();
    /**
     * Passed to the adapter in initListView; because it is a field initializer it already exists
     * when the adapter is built.
     */
    Handler handler = new TucaoListHandler(this);

    /**
     * Reads the city again from a fresh session on each call and posts it with the offset. Each
     * request gets its own new callback instance.
     */
    void loadComments(int startNum) {
        UserSession session = new UserSession(this);
        session.loadCity();
        String city = session.getCityName();
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("start_num", "" + startNum));
        HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/roast_list",
                params, new TucaoRoastListCallback(this));
    }

    private void initButtons() {
        headerLayout = (RelativeLayout) findViewById(R.id.TucaoActivityHeadLayout);
        headerLayout.setOnClickListener(new TucaoBackClickListener(this));
        sendButton = (TextView) findViewById(R.id.TucaoCreate);
        sendButton.setOnClickListener(new TucaoPublishClickListener(this));
    }

    /**
     * Asks the user whether to log in now. Confirm and cancel each have their own listener.
     */
    final void showLoginDialog() {
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setMessage("你还未登陆，是否立即登陆");
        dialog.setPositiveButton("确定", new TucaoLoginDialogListener(this));
        dialog.setNegativeButton("取消", new TucaoDismissDialogListener(this));
        dialog.create().show();
    }

    private void initListView() {
        commentList = (PullToRefreshListView) findViewById(R.id.TucaoComments);
        TextView emptyView = new TextView(this);
        // The empty view fills the list area in both directions so that the centred text sits in
        // the middle of the list.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setLayoutParams(linearParams);
        emptyView.setText("就等你来吐槽了...");
        commentList
                .setEmptyView(emptyView);
        // The adapter gets the inner ListView from the pull-to-refresh wrapper and the shared
        // handler, along with the comments list it displays.
        commentAdapter = new AvatarLoadingAdapter(this, comments,
                commentList.getRefreshableView(), handler
        );
        commentList.setAdapter(commentAdapter);
        commentList.setOnItemClickListener(new TucaoItemClickListener(this));
        commentList.setMode(PullToRefreshBase.Mode.BOTH);
        commentList.setOnRefreshListener(new TucaoRefreshListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TucaoActivity", "requestCode = " + requestCode + ", resultCode = " + resultCode);
        // The result codes differ, so at most one block runs per call. For example, code 2 reloads
        // whether or not requestCode is 101, because both sides of that if/else do the same thing.
        // Every block clears the list, resets pageIndex to 0 and requests offset 0, so the first
        // page is loaded into an empty list.
        if (resultCode == 100) {
            comments.clear();
            pageIndex = 0;
            loadComments(0);
        }
        if (requestCode == 101 && resultCode == 2) {
            comments.clear();
            pageIndex = 0;
            loadComments(0);
        } else if (resultCode == 2) {
            comments.clear();
            pageIndex = 0;
            loadComments(0);
        }
        if (resultCode == 5) {
            comments.clear();
            pageIndex = 0;
            loadComments(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tucao);
        AppInitializer.init(this);
        userInfo = new UserSession(this);
        loadingDialog = new LoadingDialog(this);
        // The loading dialog is shown before the first request is sent in the last step of
        // onCreate.
        loadingDialog.show();
        initButtons();
        initListView();
        loadComments(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's pending work after the activity is torn down.
        commentAdapter.cancelTasks();
    }

}
