/*
 * Formats and parses dates with SimpleDateFormat in the default locale and time zone: a full
 * timestamp for reports, month-day for display, and parsing with a caller-given pattern.
 */
package com.soltavan.student.util;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
	
	private static SimpleDateFormat format=null; 
	
	public static String getCurrentTime(){
		Date date = new Date();   
		// Builds a new formatter on each call and assigns it to the shared static field, giving
		// year-month-day-hour:minute:second.
		format =new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		return format.format(date);
	}
	public static Date parseDate(String pattern,String dateStr){
		DateFormat format = new SimpleDateFormat(pattern);
		try {
			return format.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// On a parse failure, returns the current time rather than null, so callers get a valid
		// Date either way.
		return new Date();
	}
	
	/**
	 * Gives today as two-digit month and day joined by a dash.
	 */
	public static String getMonthDay(){
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("MM-dd");    
        String    date    =    sDateFormat.format(new    java.util.Date());
        
        Log.e("DateUtils", "getCurrentMonthNDay = " + date);
		return date;
	}
}
