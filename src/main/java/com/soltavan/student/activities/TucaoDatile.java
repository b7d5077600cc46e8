/*
 * A detail screen for one roast post. The header comes from intent extras, the praise and comment
 * counts are shown on buttons, and paged replies appear in a list nested inside a scroll view that
 * can be pulled from either end. onCreate reads the extras before initInfoViews uses them, then
 * sets up the scroll view, the info views and the reply list, and requests the replies at offset
 * 0. When a comment is posted (request 1, result 100), the replies are reloaded, the comment count
 * is raised by one locally, and result 2 is set so that TucaoActivity reloads its list.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.TucaoAdapter;
import com.soltavan.student.model.PhotoItem;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.service.ImageLoader;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.ListViewUtils;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.ListViewForScrollView;
import com.soltavan.student.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TucaoDatile extends BaseActivity {
    private RelativeLayout backLayout;
    private TextView titleView;
    private TextView subtitleView;
    private TextView thirdInfoView;
    /**
     * Found in onCreate before initScrollView runs, because initScrollView uses it without looking
     * it up.
     */
    PullToRefreshScrollView scrollView;
    TextView praiseButton;
    private TextView commentButton;
    private ListViewForScrollView replyList;
    TucaoAdapter replyAdapter;
    LoadingDialog loadingDialog;

    String roastId;
    private String avatarUrl;
    /**
     * Must hold at least three entries: initInfoViews reads indexes 0, 1 and 2. A shorter array,
     * or a missing "str" extra, throws there.
     */
    private String[] infoItems;
    String praiseCount;
    private String commentCountText;
    /**
     * Parsed once from the pingCount text and kept as an int so that onActivityResult can
     * increment it.
     */
    private int commentCount;
    UserSession userInfo;

    List<PhotoItem> replies = new ArrayList<>();
    boolean isPraised = false;
    /**
     * One listener serves both the praise button and the comment button, so it has to tell them
     * apart by the view it receives.
     */
    View.OnClickListener clickListener = new TucaoDatileActionClickListener(this);
    int pageIndex = 0;
    Handler handler = new TucaoDatileHandler(this);


    /**
     * Posts the post's id together with the reply offset. An offset of 0 asks for the first page.
     */
    void loadReplies(int startNum) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("roast_id", roastId));
        params.add(new BasicNameValuePair("start_num", "" + startNum));
        HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/roast_detail",
                params, new TucaoDatileEvaluateCallback(this));
    }

    private void initInfoViews() {
        ImageView authorAvatar = (ImageView) findViewById(R.id.TucaoDatileAvatar);
        titleView = (TextView) findViewById(R.id.TucaoTitle);
        subtitleView = (TextView) findViewById(R.id.TucaoSubtitle);
        thirdInfoView = (TextView) findViewById(R.id.TucaoThird_info);
        praiseButton = (TextView) findViewById(R.id.TucaoLikeNum);
        commentButton = (TextView) findViewById(R.id.TucaoCommentNum);

        ImageLoader.loadImage(this, avatarUrl, authorAvatar);
        titleView.setText(infoItems[0]);
        subtitleView.setText(infoItems[1]);
        thirdInfoView.setText(infoItems[2]);
        // The count is shown exactly as received, so a praiseCount of "3" displays as 点赞(3).
        praiseButton.setText("点赞(" + praiseCount + ")");
        commentButton.setText("评论(" + this.commentCount + ")");

        praiseButton.setOnClickListener(clickListener);
        commentButton.setOnClickListener(clickListener);
    }

    /**
     * Sends only the post id. Whatever follows from the praise is left to the callback.
     */
    final void sendPraise() {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("roast_id", roastId));
        HttpUtil.post("http://api.campusjobs.example/index.php/Home/Student/praise",
                params, new TucaoDatilePraiseCallback(this));
    }

    private void initScrollView() {
        backLayout = (RelativeLayout) findViewById(R.id.TucaoDatileBackLayout);
        backLayout.setOnClickListener(new TucaoDatileBackClickListener(this));
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new TucaoDatileRefreshListener(this));
    }

    private void initReplyList() {
        replyList = (ListViewForScrollView) findViewById(R.id.TucaoDatileReplylist);
        replyAdapter = new TucaoAdapter(this, replies, replyList);
        replyList.setAdapter(replyAdapter);
        // Called after setAdapter, so the adapter is already attached when the list's height is
        // set for the enclosing scroll view.
        ListViewUtils.setListViewHeight(replyList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from request 1 is handled here; every other result is ignored, and super
        // is not called.
        if (requestCode == 1) {
            if (resultCode == 100) { //评论成功结果码 100

                // Result code 2 is one of the codes on which TucaoActivity clears and reloads its
                // list when this screen closes.
                setResult(2);

                replies.clear();
                loadReplies(0);
                // The count is raised locally instead of being fetched again. For example, 4
                // becomes 5 and the button reads 评论(5).
                ++commentCount;
                commentButton.setText("评论(" + commentCount + ")");
                Log.e("获取到的评论数：", "" + commentCount);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tucao_datile);
        AppInitializer.init(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        Intent intent = this.getIntent();
        scrollView = (PullToRefreshScrollView) findViewById(R.id.card_details_containerScroll);
        userInfo = new UserSession(this);
        roastId = intent.getStringExtra("id");
        avatarUrl = intent.getStringExtra("map");
        infoItems = intent.getStringArrayExtra("str");
        praiseCount = intent.getStringExtra("zhan");
        commentCountText = intent.getStringExtra("pingCount");
        // Throws NumberFormatException if the pingCount extra is missing or not a whole number.
        commentCount = Integer.valueOf(commentCountText);
        initScrollView();
        initInfoViews();
        initReplyList();
        loadReplies(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        replyAdapter.cancelPendingTasks();
    }

    //捕获 返回  器
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finish the key event still goes to the base class, and its return value is passed
        // back unchanged.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
