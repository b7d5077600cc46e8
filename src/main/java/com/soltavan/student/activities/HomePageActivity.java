/*
 * Builds the home screen: a pull-to-refresh scroll view holding an advert banner pager, three
 * shortcut tiles and a job list, and sends two POST requests, one for jobs and one for adverts, as
 * soon as it is created. Answers go to JobListCallback and AdvertisementCallback, which are built
 * with this activity; the lists and adapters they may need are package-visible fields here.
 * Automatic banner scrolling runs through scrollHandler, which onCreate registers with
 * HandlerRegistry and which is sent message -1 four seconds after every resume. buildAdViews turns
 * advert items into pager pages and never returns an empty list.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ActivityListAdapter;
import com.soltavan.student.adapter.BannerPagerAdapter;
import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.DensityUtil;
import com.soltavan.student.model.ImageItem;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.BannerPageTransformer;
import com.soltavan.student.util.HandlerRegistry;
import com.soltavan.student.util.ImageLoader;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.util.ViewPagerScroller;
import com.soltavan.student.view.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 首页活动类
 */
public class HomePageActivity extends BaseActivity {

	/**
	 * Job list nested inside pullRefreshScrollView; initJobList gives it jobAdapter, which renders
	 * the jobs list.
	 */
	private ListViewForScrollView jobListView;
	PullToRefreshScrollView pullRefreshScrollView;

	private RelativeLayout firstShortcutLayout;
	private RelativeLayout secondShortcutLayout;
	private RelativeLayout thirdShortcutLayout;

	ViewPager bannerViewPager;
	BannerPagerAdapter bannerAdapter;
	private ViewPagerScroller bannerScroller;

	/**
	 * Backing list for jobAdapter; initJobList hands this same list object to the adapter rather
	 * than a separate one.
	 */
	List<UserProfile> jobs = new ArrayList<UserProfile>();
	ActivityListAdapter jobAdapter;

	/**
	 * Pages for the banner pager, passed by reference to bannerAdapter in initBanner;
	 * advertisements holds the raw items that buildAdViews can turn into such pages.
	 */
	List<View> bannerViews = new ArrayList<View>();
	List<ImageItem> advertisements = new ArrayList<ImageItem>();

	/**
	 * Created with the activity object, before onCreate runs, so it already exists when loadJobs
	 * first uses it; every job request reuses this one instance.
	 */
	HttpCallback jobCallback = new JobListCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_page_layout);

		AppInitializer.init(this); // 初始化APP
		// The views, the job list and the banner are all wired up before either request goes out,
		// so jobAdapter and bannerAdapter are already set when a response arrives.
		initViews(); // 初始化视图
		initJobList(); // 初始化兼职信息列表

        initBanner(); // 初始化广告横幅

		loadJobs(); // 一开始加载兼职信息
		loadAdvertisements(); // 一开始加载广告数据

        // scrollHandler is set when the object is built, so it is ready here, and it is registered
        // before onResume, which runs after onCreate, queues its first delayed message.
        HandlerRegistry.registerHandler(scrollHandler); // 注册横幅滚动句柄
        MainActivity.refreshPager();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 屏蔽对手机虚拟后退按钮的响应
		return false;
	}

    /**
     * 每次恢复时延时4s发送横幅滚动消息
     */
	@Override
	protected void onResume() {
		// Code -1 with a 4000 ms delay; this runs on the first start and again every time the
		// activity comes back to the foreground.
		scrollHandler.sendEmptyMessageDelayed(-1, 4000);
		super.onResume();
	}

    /**
     * Connects the pager to an adapter over bannerViews, adds a page transformer and a custom
     * scroller, and listens for page changes through pageChangeListener.
     */
    private void initBanner() {
        bannerViewPager = (ViewPager) findViewById(R.id.banner_viewpager);
        bannerViewPager.requestFocus();
        bannerAdapter = new BannerPagerAdapter(HomePageActivity.this, bannerViews);
        bannerViewPager.setAdapter(bannerAdapter);
        new BannerPageTransformer().attachToViewPager(bannerViewPager);

        // The custom scroller is given a duration of 1500 and attached to the pager, so it
        // replaces the pager's default scroller.
        bannerScroller = new ViewPagerScroller(HomePageActivity.this);
        bannerScroller.setDuration(1500);
        bannerScroller.attachToViewPager(bannerViewPager);
        // pageChangeListener is a field set when the object is built, so it is not null here even
        // though it is declared lower in the class.
        bannerViewPager.setOnPageChangeListener(pageChangeListener);
    }

    /**
     * Builds one centred gray-backed page per non-empty item. For example, 3 items with one empty
     * give 2 pages, while 0 items or all-empty items give exactly 1 placeholder page.
     */
    List<View> buildAdViews(List<ImageItem> itemList) {
        List<View> views = new ArrayList<View>();

        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).isEmpty()) { // 广告图片为空，直接跳过
                continue;
            }

            LinearLayout imageLayout = new LinearLayout(this);
            imageLayout.setGravity(Gravity.CENTER);
            imageLayout.setBackgroundColor(getResources().getColor(R.color.gray_ef));

            ImageView adImageView = createAdImageView();
            // The item loads its own image into the view, sized to the full screen width from
            // DensityUtil.
            itemList.get(i).showImage(this, DensityUtil.getScreenWidth(this), adImageView);
            imageLayout.addView(adImageView);

            views.add(imageLayout);
        }

        // 没有可显示的广告时放入一张默认图片
        if (views.size() == 0) {
            LinearLayout imageLayout = new LinearLayout(this);
            imageLayout.setGravity(Gravity.CENTER);
            imageLayout.setBackgroundColor(getResources().getColor(R.color.gray_ef));

            ImageView adImageView = createAdImageView();
            imageLayout.addView(adImageView);
            // The placeholder is filled through an ImageLoader at screen width instead of through
            // an ImageItem.
            new ImageLoader(this, 1)
                    .display("", DensityUtil.getScreenWidth(this), adImageView);

            views.add(imageLayout);
        }

        return views;
    }

    /**
     * FIT_XY stretches the image to fill the view, and adjustViewBounds lets the view take the
     * image's aspect ratio.
     */
    private ImageView createAdImageView() {
        ImageView adImageView = new ImageView(this);
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        adImageView.setAdjustViewBounds(true);
        return adImageView;
    }

    private void initJobList() {
        jobListView = (ListViewForScrollView) findViewById(R.id.job_list_view);

        // The list is kept from taking focus; initBanner asks for focus on the banner pager
        // instead.
        jobListView.setFocusable(false);

        jobAdapter = new ActivityListAdapter(HomePageActivity.this, R.layout.activity_list_item, jobs);
        jobListView.setAdapter(jobAdapter);
        jobListView.setOnItemClickListener(new JobItemClickListener(HomePageActivity.this));
    }

    private void initViews() {
        pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        // Only a pull from the top is enabled on this screen; HomePageRefreshListener handles it
        // with this activity.
        pullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefreshScrollView.setOnRefreshListener(new HomePageRefreshListener(this));

        firstShortcutLayout = (RelativeLayout) findViewById(R.id.first_shortcut_container);
        secondShortcutLayout = (RelativeLayout) findViewById(R.id.second_shortcut_container);
        thirdShortcutLayout = (RelativeLayout) findViewById(R.id.third_shortcut_container);

        firstShortcutLayout.setOnClickListener(new RecommendedJobsClickListener(this));
        secondShortcutLayout.setOnClickListener(new CertifiedJobsClickListener(this));
        thirdShortcutLayout.setOnClickListener(new CountdownJobsClickListener(this));
    }

    /**
     * Requests the first page (start_num 0) of jobs for the saved city. It stops with a "请选择位置"
     * toast when loadCity returns false. show_type 1 matches typeIndex 0 + 1 in HomeTypeActivity,
     * which is the "推荐兼职" tab.
     */
    final void loadJobs() {
        UserSession mSession = new UserSession(this);
        if (!mSession.loadCity()) {
            Toast.makeText(this, "请选择位置", Toast.LENGTH_SHORT).show();
            return;
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("city", mSession.getCityName()));
        params.add(new BasicNameValuePair("show_type", "1"));
        params.add(new BasicNameValuePair("start_num", "0"));
        HttpUtil.post("http://appservice.jobs.example/index.php/Home/Student/job_list", params, jobCallback);
    }

    /**
     * 请求广告数据
     */
    final void loadAdvertisements() {
        // Unlike loadJobs, this ignores the result of loadCity and sends whatever getCityName
        // returns.
        UserSession session = new UserSession(this);
        session.loadCity();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("city", session.getCityName()));
        Log.e("HomePageActivity", "city = " + session.getCityName());
        HttpUtil.post("http://appservice.jobs.example/index.php/Home/Student/advertisement", params,
                new AdvertisementCallback(this));
    }

    // 控制横幅滚动的句柄
	Handler scrollHandler = new HomePageHandler(this);

    // 响应轮播Banner页面改变事件
    private ViewPager.OnPageChangeListener pageChangeListener = new HomePagePageChangeListener(this);

}
