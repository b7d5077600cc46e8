/*
 * Hosts four child activities as the pages of a ViewPager, with a bottom bar of four tab layouts.
 * Each child is started through the local activity manager and shown by its decor view. Tab clicks
 * go through onClick to switchTab, which highlights the tab and moves the pager by the same index.
 * onCreate sets up crash reporting, app initialization, a version-check request and analytics
 * around initViews, which builds the city selector, the pages and the adapter. The adapter, the
 * overlay and the running instance are kept in static fields, reached through refreshPager,
 * showOverlay/hideOverlay and getActivity; they are usable only after onCreate has assigned them.
 */
package com.soltavan.student.activities;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.SendStrategyEnum;
import com.baidu.mobstat.StatService;
import com.soltavan.student.R;
import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.util.AppInitializer;
import com.soltavan.student.util.CrashReporter;
import com.soltavan.student.util.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends ActivityGroup implements View.OnClickListener{
	/**
	 * Static so refreshPager can reach it without an instance; each run of initViews replaces it
	 * with a new MainPagerAdapter.
	 */
	private static PagerAdapter pagerAdapter;
	/**
	 * Filled by initTabs in the order home, nearby, find, personal, so a view's list index equals
	 * its tab number.
	 */
	List<View> pageViews = new ArrayList<View>();
	private ViewPager viewPager;
	//tabs
	private LinearLayout homeTab;
	private LinearLayout nearbyTab;
	private LinearLayout findTab;
	private LinearLayout personalTab;
    
	private ImageView homeIcon;
	private ImageView nearbyIcon;
	private ImageView findIcon;
	private ImageView personalIcon;
    
	private TextView homeLabel;
	private TextView nearbyLabel;
	private TextView findLabel;
	private TextView personalLabel;
	private LinearLayout cityLayout;
	private ImageView cityArrow;
	/**
     *就业城市相关
     */
	TextView cityText;
	ImageView cityLogo;
    /**
     * Assigned only in onCreate, so showOverlay and hideOverlay throw a NullPointerException if
     * called before any MainActivity has been created.
     */
    private static View overlayView;
    /**
     * 各标签相关
     */
	private View homeView = null;
	private View nearbyView = null;
	private View findView = null;
	private View personalView = null;
	
	/**
	 * Set to the newest instance in onCreate, so getActivity returns the last MainActivity
	 * created.
	 */
	private static Activity currentActivity;
	/**
	 * Read in onCreate from the "posation" intent extra, defaulting to 0; only the value 3 changes
	 * the starting page.
	 */
	private int position;
	/**
	 * 监听两次点击返回间隔
	 */
	private long lastBackTime = 0;
	
	String updateVersion;
	String updateUrl;
	android.util.ArrayMap<String, String> updateParams = new android.util.ArrayMap<String, String>();
	
	public static void showOverlay(){
		overlayView.setVisibility(View.VISIBLE);
	}
	
	public static void hideOverlay(){
		// INVISIBLE rather than GONE, so the overlay keeps its place in the layout while hidden.
		overlayView.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * 切换到某个标签下
	 * @param tab
	 */
	void switchTab(int tab){
		// The highlight and the pager page use the same index, from 0 for home to 3 for personal.
		highlightTab(tab);
		viewPager.setCurrentItem(tab);
	}
	
	/**
	 * 取得当前的activity
	 * @return
	 */
	public static Activity getActivity(){
		return currentActivity;
	}
	
	/**
	 * 刷新ViewPager的所有页面
	 */
	public static void refreshPager(){
		// The null check covers calls made before the first initViews has created the adapter.
		if(pagerAdapter != null)
			pagerAdapter.notifyDataSetChanged();
	}
	
	/**百度统计
	 * 
	 */
	private void initStatistics(){
		StatService.setAppChannel(this, "YiTongPro", true);
		//设置统计超时时间
		StatService.setSessionTimeOut(30);
		//设置日志延迟发送间隔
		StatService.setLogSenderDelayed(0);
		//设置发送日志的策略
		StatService.setSendLogStrategy(this, SendStrategyEnum.APP_START, 1, false);
	}
	
	/**
	 * 初始化所有的视图变量（包括页面）
	 */
	private void initViews(){
		cityLayout = (LinearLayout) findViewById(R.id.city_layout);
		cityArrow = (ImageView) findViewById(R.id.main_city_arrow);
		viewPager = (ViewPager) findViewById(R.id.main_pager);		
		homeTab = (LinearLayout) findViewById(R.id.tab_home_layout);
		nearbyTab = (LinearLayout) findViewById(R.id.tab_neatby_layout);
		findTab = (LinearLayout) findViewById(R.id.tab_find_layout);
		personalTab = (LinearLayout) findViewById(R.id.tab_personal_layout);
		
		homeIcon = (ImageView) findViewById(R.id.tab_home_icon);
		nearbyIcon = (ImageView) findViewById(R.id.tab_neatby_icon);
		findIcon = (ImageView) findViewById(R.id.tab_find_icon);
		personalIcon = (ImageView) findViewById(R.id.tab_personal_icon);
		
		homeLabel = (TextView) findViewById(R.id.tab_home_label);
		nearbyLabel = (TextView) findViewById(R.id.tab_neatby_label);
		findLabel = (TextView) findViewById(R.id.tab_find_label);
		personalLabel = (TextView) findViewById(R.id.tab_personal_label);
		
		
		cityText = (TextView) findViewById(R.id.city_select_txt);
		cityLogo = (ImageView) findViewById(R.id.city_select_logo);
		UserSession session=new UserSession(this);
		// The saved city name is used only when loadCity reports success; otherwise the text keeps
		// whatever the layout gave it.
		if(session.loadCity())
		{
			cityText.setText(session.getCityName());
		}
		
		// Whether or not a city was loaded, text equal to the empty string is replaced by the
		// prompt to choose a city.
		if(cityText.getText().equals(""))
		{
			cityText.setText("选择城市");
		}
		
		homeTab.setOnClickListener(this);
		nearbyTab.setOnClickListener(this);
		findTab.setOnClickListener(this);
		personalTab.setOnClickListener(this);
		
		cityLayout.setOnClickListener(new CityPickerClickListener(MainActivity.this));
		cityArrow.setOnClickListener(new TopSearchClickListener(MainActivity.this));
		// pageViews is filled here, before the adapter is built and attached to the pager.
		initTabs();
		pagerAdapter = new MainPagerAdapter(MainActivity.this);
		pagerAdapter.notifyDataSetChanged();// 通知UI刷新
		viewPager.setAdapter(pagerAdapter);
		pagerAdapter.notifyDataSetChanged();	
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		
	}
	
	private void initTabs() {	
		// Each tag and list position must equal the index used by onClick, switchTab and
		// highlightTab: 0 home, 1 nearby, 2 find, 3 personal. Adding pages in another order would
		// show the wrong page for a tab.
		homeView = getLocalActivityManager().startActivity("home",new Intent(this,HomePageActivity.class)).getDecorView();
		homeView.setTag(0);
		pageViews.add(homeView);

		// The nearby page runs HomeTypeActivity with part_time_type 3. Its id "neatby" must stay
		// distinct from the other three ids, because the local activity manager keys its child
		// activities by id.
		nearbyView = getLocalActivityManager().startActivity("neatby",new Intent(this,HomeTypeActivity.class).putExtra("part_time_type", 3)).getDecorView();
		nearbyView.setTag(1);
		pageViews.add(nearbyView);
		
		findView = getLocalActivityManager().startActivity("find",new Intent(this,ChatActivity.class)).getDecorView();
		findView.setTag(2);
		pageViews.add(findView);

		personalView = getLocalActivityManager().startActivity("personal",new Intent(this,PersonalActivity.class)).getDecorView();
		personalView.setTag(3);
		pageViews.add(personalView);

	}
	
	final void resetTabs(){
        // Puts all four tabs back to the unselected icon and the dark label colour; highlightTab
        // calls this first, so only the chosen tab ends up green.
        homeIcon.setImageResource(R.drawable.tab_home_incomplate);
        nearbyIcon.setImageResource(R.drawable.tab_neatby_incomplate);
        findIcon.setImageResource(R.drawable.tab_find_incomplate);
        personalIcon.setImageResource(R.drawable.tab_personal_incomplate);
        
        homeLabel.setTextColor(getResources().getColor(R.color.normal_dark));
        nearbyLabel.setTextColor(getResources().getColor(R.color.normal_dark));
        findLabel.setTextColor(getResources().getColor(R.color.normal_dark));
        personalLabel.setTextColor(getResources().getColor(R.color.normal_dark));
}
	
	/**
	 * 检查当前的使用版本并且访问网络检查是否需要更新
	 */
	private void checkVersion(String version){
		Log.e("checkUpdate", "开启请求"+version);
		// Sends the installed versionName as "id" and a fixed app_id of 1; the reply is handled by
		// checkUpdateCallback.
		List params = new ArrayList();
		params.add(new BasicNameValuePair("id",version));
		params.add(new BasicNameValuePair("app_id",String.valueOf(1)));
		// checkUpdateCallback is a field initializer, so it already exists when onCreate calls
		// this method. version can be null if the package lookup failed.
		HttpUtil.post("http://agent.example/index.php/Admin/Common/checkversion", params,
				checkUpdateCallback);
	}
	
	/**
	 * 提示更新处理
	 */
	Handler handler = new UpdateHandler(this);
	/**
	 * 检查更新回调
	 */
	HttpCallback checkUpdateCallback = new UpdateVersionCallback(this);
	
	private String getVersionName() {
	    String name = null;
	    try {
	        // ---get the package info---
	        PackageManager pm = getApplication().getPackageManager();
	        // Flags 0 request only basic package info, and that includes versionName.
	        PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
	        name = pi.versionName;
	    } catch (PackageManager.NameNotFoundException ex) {
	        
	    }
	    // Stays null when the app's own package name is not found.
	    return name;
	}
	
	 public void exitApp(Context context){
         try {
              // AppInitializer.clear runs first, then the package's background processes are
              // killed and the VM exits with status 0. If any step throws, the remaining steps are
              // skipped and nothing is reported.
              AppInitializer.clear();
             ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            mActivityManager.killBackgroundProcesses(context.getPackageName());
            System.exit(0);

         } catch (Exception e) {
        
         }
     }

	@Override
	public void onClick(View view) {
		// Maps each tab layout id to its tab index; clicks on any other view do nothing.
		switch (view.getId()) {
		case R.id.tab_home_layout:
			switchTab(0);
			break;
		case R.id.tab_neatby_layout:
			switchTab(1);
			break;
		 case R.id.tab_find_layout:
			switchTab(2);
            break;
		 case R.id.tab_personal_layout:
			 switchTab(3);
	            break;
		}
		
	}

	
	/**
	 * 高亮标签
	 * @param tab
	 */
	private void highlightTab(int tab){
		resetTabs();
		// A value outside 0 to 3 leaves every tab reset and none highlighted.
		switch (tab) {
		case 0:
			homeIcon.setImageResource(R.drawable.tab_home_complate);
			homeLabel.setTextColor(getResources().getColor(R.color.normal_green));
			break;
		case 1:
			nearbyIcon.setImageResource(R.drawable.tab_neatby_complate);
			nearbyLabel.setTextColor(getResources().getColor(R.color.normal_green));
			break;
		case 2:
			findIcon.setImageResource(R.drawable.tab_find_complate);
			findLabel.setTextColor(getResources().getColor(R.color.normal_green));
			break;
		case 3:
			personalIcon.setImageResource(R.drawable.tab_personal_complate);
			personalLabel.setTextColor(getResources().getColor(R.color.normal_green));
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order is crash reporting, layout, app initialization and then the version request,
		// all before any view lookup.
		CrashReporter.getInstance().init(this);
		setContentView(R.layout.activity_main);
		AppInitializer.initialize(this);
		//查看版本
		checkVersion(getVersionName());
		// The lookup needs the layout set above. Once assigned, showOverlay and hideOverlay work
		// for any code that runs after this point.
		overlayView = findViewById(R.id.activity_cover);
		currentActivity = this;
		
		//接收intent传递过来的tab切换信息
	    position = getIntent().getIntExtra("posation", 0);
        initViews();
        
        //切换到相应的tab
        if(position == 3){
        	// Only position 3 (personal) moves the pager at start. This path does not call
        	// highlightTab, so the tab bar colours are not updated.
        	viewPager.setCurrentItem(position);
        }
        
        //百度统计
        initStatistics();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		   if(keyCode== KeyEvent.KEYCODE_BACK){
			     
				// lastBackTime starts at 0, so the first press always shows the toast and stores
				// the time, e.g. 50,000. A second press at 51,200 is 1,200 ms later, not over
				// 2,000, so exitApp is called.
				if ((System.currentTimeMillis() - lastBackTime) > 2 * 1000) {
					
				    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
					lastBackTime=System.currentTimeMillis();
				}
				else
				{
				    exitApp(MainActivity.this);
			    	
				}
			   // Back returns false in both branches without calling super, so Activity's default
			   // back handling is not started from here.
			   return false; 
		    }else {   
		    	return super.onKeyDown(keyCode, event); 
		    }      
  	} 
}
