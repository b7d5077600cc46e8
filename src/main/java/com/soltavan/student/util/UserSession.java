/*
 * Caches the signed-in student's details and the chosen city in fields, backed by two private
 * SharedPreferences files, "login" and "city". Load methods copy stored values into the fields,
 * save and set methods update a field and commit the matching key, and most getters return the
 * fields, so these hold null until a load or save has run. Missing stored values come back as the
 * text "null" rather than Java null.
 */
package com.soltavan.student.util;

import android.content.Context;
import android.content.SharedPreferences;

public class UserSession {

	private Context context;
	
	private String studentId;
	private String name;
	private String gender;
	private String school;
	private String studentNum;
	private String nickname;
	private String imageUrl;
	private String cityName ;
	private String district;
	private String address ;
	
	private Double latitude;
	private Double longitude;
	private boolean loggedIn = false;
	

	public UserSession(Context context){
		this.context = context;
	}
	
	public boolean loadCity(){
		SharedPreferences prefs = context.getSharedPreferences("city", Context.MODE_PRIVATE);
		// "null" marks a missing key, so the method reports true only when a city name has been
		// saved.
		String cityName = prefs.getString("city_name", "null");
		String district = prefs.getString("district", "null");
		// The key "addss" must stay spelled the same as in saveCity, or the stored address is not
		// found.
		String address = prefs.getString("addss", "null");
		this.cityName = cityName;
		this.district = district;
		this.address = address;
		 
		return !cityName.equals("null");
	}	
	
	public boolean loadLogin(){
		SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		String id = prefs.getString("student_id", "null");
		String sNumber = prefs.getString("student_num", "null");
		String school = prefs.getString("student_school", "null");
		String nickname = prefs.getString("nickname", "null");
		String imageurl = prefs.getString("image_url", "null");
		
		this.studentId = id;
		this.gender = prefs.getString("student_gender", "null");
		this.name = prefs.getString("student_name", "null");
		
		this.studentNum = sNumber;
		this.school = school;
		this.nickname = nickname;
		this.imageUrl = imageurl;
		
		if(!nickname.equals("null")){
			this.loggedIn = true;
		}
		// The result depends on student_id alone, so a stored id with no nickname still counts as
		// logged in.
		return !id.equals("null");
	}
	
	/**
	 * Reads the stored login afresh, like loadLogin.
	 */
	public boolean isLogin(){
		return loadLogin();
	}
	
	
	public void saveCity(String cityName,String district,String address){
		this.cityName = cityName;
		this.district = district;
		this.address = address;
		
		SharedPreferences.Editor editor = context.getSharedPreferences("city", Context.MODE_PRIVATE).edit();
		editor.putString("city_name", cityName);
		editor.putString("district", district);
		editor.putString("addss", address);
		editor.commit();
	}
	
	/**
	 * Writes only id, number, school and nickname; name, gender and image URL go through their own
	 * setters.
	 */
	public void saveLogin(String studentId,String studentNum,String school, String nickname){
		this.studentId = studentId;
		this.studentNum = studentNum;
		this.school = school;
		this.nickname = nickname;
		
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("student_id", studentId);
		editor.putString("student_num", studentNum);
		editor.putString("student_school", school);
		editor.putString("nickname", this.nickname);
		editor.commit();
	}
	

	public void clearLogin(){
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		// Clears the whole "login" file, including name, gender and image URL, but leaves the
		// cached fields in this object unchanged until loadLogin runs again.
		editor.clear();
		editor.commit();
	}
	
	

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
		SharedPreferences.Editor editor = context.getSharedPreferences("city", Context.MODE_PRIVATE).edit();
		// Coordinates are stored as their decimal text in the "city" file, next to the city name,
		// and read back by getLatitude.
		editor.putString("student_latitude", String.valueOf(latitude));
		editor.commit();
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
		SharedPreferences.Editor editor = context.getSharedPreferences("city", Context.MODE_PRIVATE).edit();
		editor.putString("student_longitude", String.valueOf(longitude));
		editor.commit();
	}
	
	public void setName(String name) {
		this.name = name;
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("student_name", name);
		editor.commit();
	}


	public void setGender(String gender) {
		this.gender = gender;
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("student_gender", gender);
		editor.commit();
	}
	
	
	public void setImageUrl(String iconUrl){
		this.imageUrl = iconUrl;
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("image_url", iconUrl);
		editor.commit();
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
		SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("nickname", nickname);
		editor.commit();
	}
	
	public String getCityName() {
		return cityName;
	}

	public String getStudentId() {
		return studentId;
	}

	public String getStudentNum() {
		return studentNum;
	}

	public String getSchool() {
		return school;
	}

	public String getNickname() {
		return nickname;
	}
	
	/**
	 * Reads storage each time instead of the field, so a value saved through another UserSession
	 * is seen; an unset latitude gives 0.0.
	 */
	public Double getLatitude() {
		SharedPreferences prefs = context.getSharedPreferences("city", Context.MODE_PRIVATE);
		return Double.parseDouble(prefs.getString("student_latitude", "0.0"));
	}

	public Double getLongitude() {
		SharedPreferences prefs = context.getSharedPreferences("city", Context.MODE_PRIVATE);
		return Double.parseDouble(prefs.getString("student_longitude", "0.0"));
	}

	public String getGender() {
		return gender;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl(){
		// Also reads storage rather than the field, and returns the text "null" when no image URL
		// has been saved.
		SharedPreferences prefs = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		return prefs.getString("image_url", "null");
	}
	

}
