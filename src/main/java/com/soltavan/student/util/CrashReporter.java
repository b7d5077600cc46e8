/*
 * Catches uncaught exceptions for the whole process. It gathers the app version, device build
 * fields, stack trace and current time into one message, logs it, and shows it through
 * CrashDialogThread. init must run first: it stores the Context that the version lookup and error
 * view use, and it installs the singleton as the default handler.
 */
package com.soltavan.student.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;

public class CrashReporter implements UncaughtExceptionHandler{

	Context context;
	private static CrashReporter instance;
	private CrashReporter(){}
	private UncaughtExceptionHandler defaultHandler;
	
	View createErrorView(String errMsg){
		ScrollView v = new ScrollView(context);
		TextView text = new TextView(context);
		text.setPadding(32, 32, 32, 32);
		text.setText(errMsg);
		v.addView(text);
		return v;
	}
	
	/**
	 * Lazily creates the one shared instance; synchronized so concurrent first calls get the same
	 * object.
	 */
	public static synchronized CrashReporter getInstance(){
		if(instance!=null){
			return instance;
		}else{
			instance = new CrashReporter();
			return instance;
		}
	}
		
	/**
	 * Returns true even when ex is null, so uncaughtException treats every crash as handled and
	 * does not pass it to the saved handler.
	 */
	private boolean reportCrash(Throwable ex){
		if(ex!=null){
			String msg = "";
			msg+="程序发生错误\n";
			msg+="\n1.当前程序版本："+getVersionName();
			msg+="\n2.当前手机信息："+getDeviceInfo();
			msg+="\n3.错误信息："+getStackTrace(ex);
			msg+="\n4.时间："+DateUtils.getCurrentTime();
			Log.e("CrashReporter", msg);
			new CrashDialogThread(this, msg).start();
		}
		return true;
	}
	
	/**
	 * Reads every declared field of Build by reflection as name=value lines. Any exception, for
	 * example toString on a null value, ends the listing and keeps only the lines gathered so far.
	 */
	private String getDeviceInfo() {  
	    StringBuffer sb = new StringBuffer();  
	    try {  
	        Field[] fields = Build.class.getDeclaredFields();  
	        for (Field field : fields) {  
	             field.setAccessible(true);  
	             sb.append(field.getName() + "=" + field.get(null).toString() );  
	             sb.append("\n");  
	        }  
	                    
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    }  
	                
	    return sb.toString();  
	}  
	
	/**
	 * Prints the full trace, including causes, into a string instead of standard error.
	 */
	private String getStackTrace(Throwable ex){
		Writer w = new StringWriter();
		PrintWriter p = new PrintWriter(w);
		ex.printStackTrace(p);
		p.close();
		return w.toString();
	}
	
	/**
	 * If the package lookup throws, a fixed "unknown version" label is returned instead.
	 */
	private String getVersionName(){
		try {
			PackageInfo info = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "版本号未知";
	}
	
	/**
	 * Keeps the previous default handler before replacing it with this one.
	 */
	public void init(Context context) {    
		this.context = context;
		defaultHandler =Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);   
	} 
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		if(!reportCrash(ex)){
			if (defaultHandler != null) {
				defaultHandler.uncaughtException(thread, ex);
			}
		}
	}
}
