/*
 * Shows one job category, picked by the caller through the "part_time_type" intent extra, as a
 * list with pull-to-refresh at both ends and four filter tabs. typeIndex indexes tabTitles and
 * both color arrays, so it must be 0 to 3. Tapping a tab opens a PickerDialog over one option list
 * (job types, durations, districts, settlements), with a callback built from this activity and the
 * tab index. requestJobs sends one job_list POST built from typeIndex, searchType and the
 * comma-joined selectedTypes, and the answer goes to jobCallback. onCreate runs a fixed order:
 * views, list, tab highlight, option lists, first request, then handler registration.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.soltavan.student.R;
import com.soltavan.student.adapter.ActivityListAdapter;
import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.model.CityModel;
import com.soltavan.student.model.DistrictModel;
import com.soltavan.student.model.SelectableItem;
import com.soltavan.student.model.UserProfile;
import com.soltavan.student.net.HttpUtil;
import com.soltavan.student.service.ProvinceXmlParser;
import com.soltavan.student.util.HandlerRegistry;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.LoadingView;
import com.soltavan.student.view.PickerDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.message.BasicNameValuePair;

public class HomeTypeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Pull-to-refresh list set to Mode.BOTH, so both a pull from the top and a pull from the
	 * bottom reach HomeTypeRefreshListener.
	 */
	PullToRefreshListView jobListView;
	ActivityListAdapter jobAdapter;

	/**
	 * Made visible in initViews; this class never hides it again.
	 */
	LoadingView loadingView;

	private TextView titleText;
    private RelativeLayout backButton;

    private RelativeLayout categoryBar;
	private RelativeLayout tab0Layout;
	private TextView tab0Text;
	private RelativeLayout tab1Layout;
	private TextView tab1Text;
	private RelativeLayout tab2Layout;
	private TextView tab2Text;
	private RelativeLayout tab3Layout;
	private TextView tab3Text;

	/**
	 * Indexed by typeIndex, not by tab: each category has one pair of colors. For example,
	 * typeIndex 2 uses green for unselected tabs and green_checked for the highlighted one.
	 */
	private int[] unselectedColors = { R.color.gray_6f, R.color.red,
			R.color.green, R.color.light_complicate_blue };
	private int[] selectedColors = { R.color.white, R.color.red_checked,
			R.color.green_checked, R.color.complicate_blue };

	/**
	 * Category from the intent, 0 to 3; 3 ("附近") switches requestJobs to longitude and latitude
	 * and hides the third tab and the category bar.
	 */
	int typeIndex;

	// 兼职类型、时间、区域、结算方式列表
	private List<SelectableItem> partTimeTypes;
	/**
	 * Stays null if loadAreaTypes throws or finds no district list for the saved city.
	 */
	private List<SelectableItem> areaOptions;
	private List<SelectableItem> durationOptions;
	private List<SelectableItem> settlementOptions;

	private List<String> tabTitles = new ArrayList<String>();
	List<UserProfile> jobs = new ArrayList<UserProfile>();
	/**
	 * Filter values joined by getSelectedTypes into the one request parameter that searchType
	 * chooses; it starts empty, so the first request has no filter.
	 */
	List<String> selectedTypes = new ArrayList<String>();

	/**
	 * Package-visible paging and filter state, starting at 0 and 1; searchType 1 sends the filter
	 * as "type".
	 */
	int pageIndex = 0;
	int searchType = 1;

    /**
     * Both are created with the activity object, before onCreate uses them; typeHandler is
     * registered with HandlerRegistry at the end of onCreate.
     */
    HttpCallback jobCallback = new HomeTypeRequestCallback(this);
    Handler typeHandler = new HomeTypeHandler(this);
	
	/**
	 * Each tab index from 0 to 3 maps to one option list and one callback class; any other index
	 * does nothing.
	 */
	private void showFilterDialog(int typeIndex) {
		PickerDialog dialog;
		switch (typeIndex) {
		case 0:
			// The option list is handed to PickerDialog through a static setter, not through the
			// instance; case 0 calls it before building the dialog and the other cases after, and
			// in every case before show.
			PickerDialog.setSelectedTypes(partTimeTypes);
			dialog = new PickerDialog(HomeTypeActivity.this, typeIndex,
					new HomeTypeJobTypeCallback(HomeTypeActivity.this, typeIndex));
			dialog.show();
			break;
		case 1:
			dialog = new PickerDialog(HomeTypeActivity.this, typeIndex,
					new HomeTypeDurationCallback(HomeTypeActivity.this, typeIndex));
			PickerDialog.setSelectedTypes(durationOptions);
			dialog.show();
			break;
		case 2:
			dialog = new PickerDialog(HomeTypeActivity.this, typeIndex,
					new HomeTypeAreaCallback(HomeTypeActivity.this, typeIndex));
			PickerDialog.setSelectedTypes(areaOptions);
			dialog.show();
			break;
		case 3:
			dialog = new PickerDialog(HomeTypeActivity.this, typeIndex,
					new HomeTypeSettlementCallback(HomeTypeActivity.this, typeIndex));
			PickerDialog.setSelectedTypes(settlementOptions);
			dialog.show();
			break;
		default:
			break;
		}
	}
	
	/**
	 * show_type is typeIndex + 1, so tab 0 sends "1". For typeIndex 3 the location goes as lng/lat
	 * instead of city. The filter key follows searchType: 1 type, 2 time_lable, 3 area, 4
	 * settlement_method; any other value adds no filter. The filter value always comes from
	 * getSelectedTypes, which reads the selectedTypes field.
	 */
	void requestJobs(int start_num, List<String> selectType) {
		UserSession mSession = new UserSession(this);
		mSession.loadCity();

		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("show_type", String.valueOf(typeIndex+1)));
		params.add(new BasicNameValuePair("search_type", String.valueOf(searchType)));
		params.add(new BasicNameValuePair("start_num", start_num + ""));
		// Every category except "附近" is queried by the saved city name.
		if (3 != typeIndex) {
			params.add(new BasicNameValuePair("city", mSession.getCityName()));
		} else {
			// 附近：按经纬度查询
			params.add(new BasicNameValuePair("lng", String.valueOf(mSession.getLongitude())));
			params.add(new BasicNameValuePair("lat", String.valueOf(mSession.getLatitude())));
		}
		
		if(searchType==1){
			params.add(new BasicNameValuePair("type", getSelectedTypes()));
		}else if(searchType==2){
			params.add(new BasicNameValuePair("time_lable", getSelectedTypes()));
		}else if(searchType==3){
			params.add(new BasicNameValuePair("area", getSelectedTypes()));
		}else if(searchType==4){
			params.add(new BasicNameValuePair("settlement_method", getSelectedTypes()));
		}
		
		Log.e("HomeTypeActivity", "参数：" + params.toString());
		HttpUtil.post("http://appservice.jobs.example/index.php/Home/Student/job_list", params, jobCallback);
	}
	
	/**
	 * Paints the chosen tab, both its layout and its text, in selectedColors[typeIndex] and the
	 * other three in unselectedColors[typeIndex]. For example, typeIndex 1 and tabOn 3 paint tab3
	 * red_checked and tabs 0 to 2 red. Values outside 0 to 3 change nothing. The tab fields from
	 * initViews must be set before this is called.
	 */
	final void highlightTab(int tabOn) {
		switch (tabOn) {
		case 0:
			tab0Layout.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			tab0Text.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			tab1Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab1Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab2Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab2Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab3Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab3Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			break;
		case 1:
			tab0Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab0Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab1Layout.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			tab1Text.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			tab2Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab2Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab3Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab3Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			break;
		case 2:
			tab0Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab0Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab1Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab1Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab2Layout.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			tab2Text.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			tab3Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab3Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			break;
		case 3:
			tab0Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab0Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab1Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab1Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab2Layout.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab2Text.setBackgroundColor(getResources().getColor(
					unselectedColors[typeIndex]));
			tab3Layout.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			tab3Text.setBackgroundColor(getResources().getColor(
					selectedColors[typeIndex]));
			break;
		default:
			break;
		}
	}

	/**
	 * Titles are added in the same order as typeIndex, so tabTitles.get(typeIndex) gives the
	 * screen title; an extra outside 0 to 3 would fail on that lookup.
	 */
	private void initViews() {
		tabTitles.add("推荐兼职");
		tabTitles.add("认证兼职");
		tabTitles.add("倒计时");
		tabTitles.add("附近");

		loadingView = (LoadingView) findViewById(R.id.home_type_loading);
        backButton = (RelativeLayout) findViewById(R.id.back_button_container);
        titleText = (TextView) findViewById(R.id.home_type_title_text);
        categoryBar = (RelativeLayout) findViewById(R.id.home_type_category_bar);
		tab0Layout = (RelativeLayout) findViewById(R.id.home_type_tab_first_layout);
		tab0Text = (TextView) findViewById(R.id.home_type_tab_first_text);
		tab1Layout = (RelativeLayout) findViewById(R.id.home_type_tab_second_layout);
		tab1Text = (TextView) findViewById(R.id.home_type_tab_second_text);
		tab2Layout = (RelativeLayout) findViewById(R.id.home_type_tab_third_layout);
		tab2Text = (TextView) findViewById(R.id.home_type_tab_third_text);
		tab3Layout = (RelativeLayout) findViewById(R.id.home_type_tab_fourth_layout);
		tab3Text = (TextView) findViewById(R.id.home_type_tab_fourth_text);

		// The loading view is shown from the start, before the first request goes out.
		loadingView.setVisibility(View.VISIBLE);

        titleText.setText(tabTitles.get(typeIndex));
        backButton.setOnClickListener(this);

		tab0Layout.setOnClickListener(this);
		tab1Layout.setOnClickListener(this);
		tab2Layout.setOnClickListener(this);
		tab3Layout.setOnClickListener(this);

		// With "附近", the third tab (areas) and the category bar are hidden; the other three tabs
		// stay clickable.
		if (typeIndex == 3) {
			categoryBar.setVisibility(View.GONE);
			tab2Layout.setVisibility(View.GONE);
		}
	}

	private void initJobList() {
		jobListView = (PullToRefreshListView) findViewById(R.id.home_type_job_list_view);

		jobAdapter = new ActivityListAdapter(HomeTypeActivity.this,
				R.layout.activity_list_item, jobs);
		jobListView.setAdapter(jobAdapter);
		jobListView.setOnItemClickListener(new HomeTypeItemClickListener(this));
        // Mode.BOTH enables pulling at both the top and the bottom of the list.
        jobListView.setMode(PullToRefreshBase.Mode.BOTH);
        jobListView.setOnRefreshListener(new HomeTypeRefreshListener(this));
	}
	
	/**
	 * Fixed option lists, all starting unselected; each call builds a new list, so any earlier
	 * selections are lost.
	 */
	private void loadPartTimeTypes() {
		partTimeTypes = new ArrayList<SelectableItem>();
		partTimeTypes.add(new SelectableItem("促销", false));
		partTimeTypes.add(new SelectableItem("导游", false));
		partTimeTypes.add(new SelectableItem("模特", false));
		partTimeTypes.add(new SelectableItem("礼仪", false));
		partTimeTypes.add(new SelectableItem("传单派发", false));
		partTimeTypes.add(new SelectableItem("家教", false));
		partTimeTypes.add(new SelectableItem("主持", false));
		partTimeTypes.add(new SelectableItem("钟点工", false));
		partTimeTypes.add(new SelectableItem("实习生", false));
		partTimeTypes.add(new SelectableItem("翻译", false));
		partTimeTypes.add(new SelectableItem("导购", false));
		partTimeTypes.add(new SelectableItem("督导", false));
		partTimeTypes.add(new SelectableItem("客服", false));
		partTimeTypes.add(new SelectableItem("安保", false));
		partTimeTypes.add(new SelectableItem("服务员", false));
		partTimeTypes.add(new SelectableItem("文员", false));
		partTimeTypes.add(new SelectableItem("演出", false));
		partTimeTypes.add(new SelectableItem("调研", false));
		partTimeTypes.add(new SelectableItem("校代", false));
		partTimeTypes.add(new SelectableItem("销售", false));
		partTimeTypes.add(new SelectableItem("其他", false));
	}

	private void loadDurationTypes() {
		durationOptions = new ArrayList<SelectableItem>();
		durationOptions.add(new SelectableItem("长期兼职", false));
		durationOptions.add(new SelectableItem("短期兼职", false));
		durationOptions.add(new SelectableItem("周末兼职", false));
		durationOptions.add(new SelectableItem("暑假工", false));
		durationOptions.add(new SelectableItem("其他", false));
	}

	/**
	 * Reads district names for the saved city from the bundled province_data.xml with a SAX
	 * parser. A city that isn't in the file, or any exception, which is only printed, leaves
	 * areaOptions unchanged.
	 */
	private void loadAreaTypes() {
		UserSession mSession = new UserSession(this);
		mSession.loadCity();
		AssetManager mAssets = getAssets();
		InputStream provinceSource;
		try {
			provinceSource = mAssets.open("province_data.xml");
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			ProvinceXmlParser pxp = new ProvinceXmlParser();
			sp.parse(provinceSource, pxp);
			provinceSource.close();
			// The match uses the city name from UserSession; its districts become the options, in
			// the order the parser returns them.
			CityModel mCity = pxp.findCity(mSession.getCityName());
			if (mCity != null) {
				areaOptions = new ArrayList<SelectableItem>();
				for (DistrictModel district : mCity.getDistrictList()) {
					areaOptions.add(new SelectableItem(district.getName(),
							false));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadSettlementTypes() {
		settlementOptions = new ArrayList<SelectableItem>();
		settlementOptions.add(new SelectableItem("月结", false));
		settlementOptions.add(new SelectableItem("周结", false));
		settlementOptions.add(new SelectableItem("日结", false));
		settlementOptions.add(new SelectableItem("小时结", false));
		settlementOptions.add(new SelectableItem("其他", false));
	}
	
	/**
	 * Joins selectedTypes with commas and cuts off at the last comma. For example, ["促销", "家教"]
	 * builds "促销,家教," and returns "促销,家教"; an empty list returns "".
	 */
	private String getSelectedTypes(){
		String typesString;
		
		if(selectedTypes.size()==0){
			return "";
		}else{
			typesString="";
			for(int i=0;i<selectedTypes.size();i++){
				typesString+=selectedTypes.get(i)+",";
			}
			if(typesString.length()>0){
				typesString=typesString.substring(0, typesString.lastIndexOf(","));
			}else{
				return "";
			}
			Log.e("HomeTypeActivity", "selected type = " + typesString);
		}
		
		return typesString;
	}
	
	/**
	 * The back button finishes the activity; each tab opens the filter dialog for its own index.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.back_button_container:
                finish(); // 跳回上一级
                break;
			case R.id.home_type_tab_first_layout:
				showFilterDialog(0);
				break;
			case R.id.home_type_tab_second_layout:
				showFilterDialog(1);
				break;
			case R.id.home_type_tab_third_layout:
				showFilterDialog(2);
				break;
			case R.id.home_type_tab_fourth_layout:
				showFilterDialog(3);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_type_layout);

		Intent intent = getIntent();
		// Defaults to 0, the "推荐兼职" tab, when the caller gives no extra.
		typeIndex = intent.getIntExtra("part_time_type", 0);

		initViews(); // 初始化视图
		initJobList(); // 初始化兼职信息列表
		// Must follow initViews, because that is where the tab fields are set.
		highlightTab(0); // Highlight tab0
		loadPartTimeTypes();
		loadDurationTypes();
		// Runs after initViews has set the title, so a failure here only affects the area options.
		loadAreaTypes();
		loadSettlementTypes();
		// The first request uses start_num 0 and the still-empty filter.
		requestJobs(0, selectedTypes); // Initialize job list with all job
        HandlerRegistry.registerHandler(typeHandler); // 注册句柄
        MainActivity.refreshPager();
	}

}
