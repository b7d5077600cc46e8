/*
 * Uploads a head-image file for a student as a multipart HTTP POST on a worker thread and reads
 * the JSON reply. On success it stores the returned image URL in UserSession and tells the
 * selector's handler 101; rejection, a JSON error or an I/O error sends 102. The HTTP client is
 * shut down at the end either way.
 */
package com.soltavan.student.util;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class UploadTask implements Runnable {
	final String imagePath;
	final String userId;
	final HeadImageSelector selector;
	
	UploadTask(HeadImageSelector selector, String imagePath, String userId) {
		this.selector = selector;
		this.imagePath = imagePath;
		this.userId = userId;
	}
	
	@Override
	public void run() {
		HttpClient httpclient = new DefaultHttpClient();
		httpclient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		
		String url = "http://appservice.example/index.php/Home/Student/upload_logo";
		
		HttpPost post = new HttpPost(url); 
		
		// Two parts: the image file under "uploadedfile" and the id under "student_id".
		MultipartEntity entity = new MultipartEntity();
		
		try {
			File file=new File(imagePath);
			FileBody fileBody = new FileBody(file);
			StringBody stringBody = new StringBody(userId);
			entity.addPart("uploadedfile", fileBody);
			entity.addPart("student_id", stringBody);
			post.setEntity(entity);
			
			// Blocks this worker thread until the server replies or the request fails.
			HttpResponse response = httpclient.execute(post);
			HttpEntity result=response.getEntity();
			// With no response body, neither 101 nor 102 is sent, so the user sees no toast.
			if(result!=null){
				try {
					String json = EntityUtils.toString(result);
					Log.e("HeadImageSelector", "timer = " + selector.captureTime + " ,upload image response = " + json);
					JSONObject object = new JSONObject(json);
					// Success means "key" equals 1; a missing "key" or "image" throws
					// JSONException and reports failure instead.
					if(object.getInt("key") == 1){
						UserSession cache = new UserSession(HeadImageSelector.activity);
						cache.setImageUrl(object.getString("image"));
						selector.handler.sendEmptyMessage(101);
					}else{
						selector.handler.sendEmptyMessage(102);
					}
				} catch (JSONException e) {
					Log.e("IMAGE_SELECTOR", "upload image exception = " + e.toString());
					e.printStackTrace();
					selector.handler.sendEmptyMessage(102);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			selector.handler.sendEmptyMessage(102);
			Log.e("IMAGE_SELECTOR", "upload image exception = " + e.toString());
		}
		// Closes the client's connections after both success and a caught IOException.
		httpclient.getConnectionManager().shutdown();
	}
}
