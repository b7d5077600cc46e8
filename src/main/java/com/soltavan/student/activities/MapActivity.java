/*
 * Shows a destination address on a map and can plan a public-transit route to it from the device's
 * location. onCreate reads the address and an amount from the intent. initMap then sets zoom 15
 * and geocodes the address in a fixed city, with results going to geoCoderListener, and
 * initLocation prepares a LocationClient that reports to locationListener. Route results requested
 * by searchTransitRoute go to routeListener, while showMarker and drawTransitSteps draw on the
 * shared baiduMap. Location updates run between onStart and onStop, and the MapView receives
 * pause, resume and destroy from the activity lifecycle.
 */
package com.soltavan.student.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.soltavan.student.R;
import com.soltavan.student.util.TextBitmapFactory;

public class MapActivity extends BaseActivity{
	
	/**
	 * 界面关闭后退
	 */
	private RelativeLayout backLayout;
	private MapView mapView;
	BaiduMap baiduMap;
	boolean firstLocate = true;
	/**
	 * Start coordinates for searchTransitRoute; both default to 0 until assigned.
	 */
	double startLatitude;
	double startLongitude;
	
	private Context context;
	private BitmapDescriptor markerIcon;
	private LocationClient locationClient;
	private MapLocationListener locationListener;
	private RoutePlanSearch routeSearch = null;
	/**
	 * End point for searchTransitRoute; it must be set before that method runs.
	 */
	LatLng destination;
	String destinationAddress;
	private String moneyAmount;
	
	boolean destinationFound = false;
	boolean routeFound = false;
	MyLocationConfiguration.LocationMode locationMode;
	BitmapDescriptor myLocationIcon;
	
	String cityName;
	GeoCoder geoCoder;
	
	/**
	 * Created at construction, so it exists before initMap registers it and starts the geocode.
	 */
	OnGetGeoCoderResultListener geoCoderListener = new MapGeoCoderListener(this);
	
	OnGetRoutePlanResultListener routeListener = new MapRoutePlanListener(this);

	
	/**
	 * 根据坐标在地图上显示一个标记
	 * @param latLng
	 */
	void showMarker(LatLng latLng){
		// clear removes every overlay, route markers included, so only this marker remains.
		// newLatLng recentres the map without changing the zoom.
		baiduMap.clear();
		MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(markerIcon).zIndex(5);
		baiduMap.addOverlay(overlayOptions);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
		baiduMap.setMapStatus(mapStatusUpdate);
	}
		
	/**
	 * 在地图上绘制公交换乘步骤
	 */
	void drawTransitSteps(TransitRouteLine route){
		BitmapDescriptorFactory.fromResource(R.drawable.maker_position);
		// Adds one marker per step at the step's entrance, showing its instructions as black text
		// of size 14 drawn on maker_position. The map is not cleared here, so earlier overlays
		// stay.
		for(int index = 0; index < route.getAllStep().size(); index++){
			LatLng latLng;
			String instructions;
			TransitRouteLine.TransitStep transitStep = route.getAllStep().get(index);
			latLng = transitStep.getEntrance().getLocation();
			instructions = transitStep.getInstructions();
			
			// The first step without an entrance location or instructions ends the loop, so no
			// later step is drawn.
			if(latLng == null || instructions == null){
				break;
			}
			
			TextBitmapFactory factory = new TextBitmapFactory(context, R.drawable.maker_position);
			BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(
					factory.createBitmap(Color.rgb(0, 0, 0), 14, instructions));
			MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(descriptor).zIndex(5);
			baiduMap.addOverlay(overlayOptions);
			
		}
	}
	
	/**
	 * 初始化地图
	 */
	private void initMap(){
		// drawTransitSteps builds its TextBitmapFactory from this context.
		context = MapActivity.this;
		mapView = (MapView) findViewById(R.id.baidumap);
		baiduMap = mapView.getMap();
		
		markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_loc);
		geoCoder = GeoCoder.newInstance();
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(routeListener);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(15);
		baiduMap.setMapStatus(mapStatusUpdate);
		geoCoder.setOnGetGeoCodeResultListener(geoCoderListener);
		// The geocode starts last, after its listener is registered. It reads destinationAddress,
		// which onCreate takes from the intent before calling initMap.
		geoCoder.geocode(new GeoCodeOption().city("成都").address(destinationAddress));
	}
	
	/**
	 * 搜索公交换乘路线
	 */
	final void searchTransitRoute(){
		// Clears existing overlays before the asynchronous search; its result arrives in
		// routeListener, registered in initMap.
		baiduMap.clear();
        TransitRoutePlanOption transitRoutePlanOption = new TransitRoutePlanOption();
        transitRoutePlanOption.city("成都");
        PlanNode startPlanNode = PlanNode.withLocation(new LatLng(startLatitude, startLongitude));
        PlanNode endPlanNode = PlanNode.withLocation(destination);
        routeSearch.transitSearch(new TransitRoutePlanOption()
        		.from(startPlanNode).city("成都").to(endPlanNode));

	}
	
	
	private void initLocation(){
		locationMode = MyLocationConfiguration.LocationMode.NORMAL;
		// Only configures the client; onStart is what starts it.
		locationClient = new LocationClient(this);
		locationListener = new MapLocationListener(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度
		option.setIsNeedAddress(true);//返回的定位结果包含地址信息
		option.setOpenGps(true);//打开GPS
		option.setScanSpan(1000);//设置发起定位请求的间隔时间为1000ms
		locationClient.setLocOption(option);
		myLocationIcon = BitmapDescriptorFactory
		.fromResource(R.drawable.icon_geo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before setContentView because the layout contains the MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_map);
		Intent intent = getIntent();
		destinationAddress = intent.getStringExtra("where");
		moneyAmount = intent.getStringExtra("money");
		//关闭界面
		backLayout = (RelativeLayout) findViewById(R.id.joblist_map_back);
		backLayout.setOnClickListener(new MapCloseClickListener(MapActivity.this));
		
		//初始化地图
		initMap();
		// initLocation must run in onCreate because onStart, which follows, uses locationClient.
		initLocation();

	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(locationClient != null){
			locationClient.stop();
		}
		// The MapView, geocoder and route search are released here and are not used afterwards.
		mapView.onDestroy();
		geoCoder.destroy();
		routeSearch.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		baiduMap.setMyLocationEnabled(true);
		// The isStarted check avoids a second start when onStart runs again after a restart.
		if (!locationClient.isStarted()) {
			locationClient.start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		baiduMap.setMyLocationEnabled(false);
		// Paired with onStart, so location fixes are requested only while the activity is started.
		locationClient.stop();
	}
	
}
