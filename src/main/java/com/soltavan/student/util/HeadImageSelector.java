/*
 * Manages a user's head image. It starts camera, gallery and crop activities with request codes
 * 101–103, saves returned bitmaps under the user_images folder, uploads them on a worker thread,
 * and shows avatars from local files or a download. Results come back through SelectorHandler on
 * the thread that built the selector. The static activity and the captureTime and imageView fields
 * link each request to its later callback.
 */
package com.soltavan.student.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeUser;
import com.soltavan.student.service.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import net.quanolia.avatars.AvatarDrawableFactory;

public class HeadImageSelector {
	
	/**
	 * Static and shared by every selector: each constructor replaces it, and SelectorHandler and
	 * UploadTask read it.
	 */
	static Activity activity;
	private static int outputWidth = 320;
	private static int outputHeight = 320;
	/**
	 * Set by takePhoto and pickFromGallery. saveImage adds it to the file name, so a photo's saved
	 * name matches the camera's output name.
	 */
	long captureTime;
	private GotyeUser loginUser;
	private GotyeAPI api = GotyeAPI.getInstance();
	ImageView imageView;
	
	/**
	 * Built on the constructing thread, where it handles 100 (show downloaded avatar), 101 (upload
	 * ok) and 102 (upload failed).
	 */
	Handler handler = new SelectorHandler(this);
	
	public HeadImageSelector(Activity activity) {
		HeadImageSelector.activity = activity;
	}
	
	/**
	 * Rounds to the nearest pixel: at density 2.0, 80dp gives 80*2+0.5 = 160.5, truncated to 160.
	 */
	public static int dpToPx(Context context, float dp) {
		  float scale = context.getResources().getDisplayMetrics().density;
		  return (int)(dp * scale + 0.5f);
	}
	
	/**
	 * Scales to an 80dp square, then wraps it in a bordered, rounded avatar drawable; a null
	 * bitmap gives null.
	 */
	Drawable createAvatarDrawable(Bitmap bitmap){
		if(bitmap == null){
			return null;
		}
		Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, dpToPx(activity, 80), dpToPx(activity, 80), true);
		AvatarDrawableFactory drawableFactory = new AvatarDrawableFactory(activity.getResources());
		return drawableFactory.getBorderedRoundedAvatarDrawable(scaledBitmap);
	}
	
	/**
	 * An empty string or the literal "null" gives null without touching storage; a null imageUrl
	 * throws on equals.
	 */
	public static Bitmap loadLocalImage(String imageUrl){
		Bitmap bitmap = null;
		if(!imageUrl.equals("") && !imageUrl.equals("null")){
			// Keeps the text between the last '/' and the last '.', so ".../u/pic.png" becomes
			// "pic", found as pic.jpg. With no '.' in the URL, substring throws.
			imageUrl = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.lastIndexOf("."));
			String imagePath = Environment.getExternalStorageDirectory().getPath() + "/College/user_images/" + imageUrl + ".jpg";
			try {
				File file = new File(imagePath);
				if(file.exists()){
					bitmap = BitmapFactory.decodeFile(imagePath);
				}
			} catch (Exception e) {
			} 
		}
		return bitmap;
	}
	
	/**
	 * Uses the same name derivation as loadLocalImage, sets up the chat API, adds a listener that
	 * logs the result, and asks the service to change the logged-in user's icon to the local file.
	 */
	final void uploadUserIcon(String imageUrl){
		imageUrl = imageUrl.substring(imageUrl.lastIndexOf("/") + 1, imageUrl.lastIndexOf("."));
		String imagePath = Environment.getExternalStorageDirectory().getPath() + "/College/user_images/" + imageUrl + ".jpg";
		api.init(activity, "YOUR_GOTYE_APP_KEY");
		loginUser = api.getLoginUser();
		api.addListener(new ModifyInfoDelegate(this));
		Log.e("HeadImageSelector", "modifyUserChattingIcon()...user name = " + loginUser.getName());
		api.reqModifyUserInfo(loginUser, imagePath);
	}

	public static boolean isSdCardMounted(){
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
			return true;
		}
		return false;
	}
	
	public long getCaptureTime() {
		return captureTime;
	}

	/**
	 * The picture comes from the "data" extra and is saved straight away. With no extras it
	 * returns null and saves nothing; a null intent throws.
	 */
	public Bitmap getBitmapFromIntent(Intent data, String userId){
		Bitmap bitmap = null;
		Bundle extras = data.getExtras();  
		if (extras != null) {  
			bitmap = (Bitmap) extras.getParcelable("data");  
			saveImage(bitmap, userId);  
		}
		
		return bitmap;
	}
	
	/**
	 * Does nothing when external storage is not mounted. On success, the file path is stored in
	 * the "preference_user" settings.
	 */
	public void saveImage(Bitmap bitmap, String userId) {
		Log.e("ImageSelector", "save iamge start...");
		if(isSdCardMounted()){
			File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/College/user_images/");
			if(!dir.exists()){
				dir.mkdirs();
			}
			// captureTime must come from the preceding takePhoto or pickFromGallery, or the name
			// will not match.
			File file = new File(dir, userId  + this.captureTime + ".jpg");
			try {
				file.createNewFile();
				FileOutputStream out = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close(); 
				Log.e("ImageSelector", "save image complete");
				SettingsStore store = new SettingsStore(activity, "preference_user"); // 初始化缓存
				store.setImagePath(file.getPath());/* 保存图片路径 */
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				Log.e("ImageSelector", e.toString());
			} catch (IOException e) {
				e.printStackTrace();
				Log.e("ImageSelector", e.toString());
			}
		}
	}
	
	/**
	 * Asks the system crop activity for a 1:1 crop at 320×320, returned inline with the result for
	 * request code 103.
	 */
	public void cropImage(Uri uri){  
	    Intent intent = new Intent("com.android.camera.action.CROP");  
	    intent.setDataAndType(uri, "image/*");  
	    intent.putExtra("crop", "true");  
	    // aspectX aspectY 是宽高的比例  
	    intent.putExtra("aspectX", 1);  
	    intent.putExtra("aspectY", 1);  
	    // outputX outputY 是裁剪图片宽高  
	    intent.putExtra("outputX", outputWidth);  
	    intent.putExtra("outputY", outputHeight);  
	    intent.putExtra("return-data", true);  
	    activity.startActivityForResult(intent, 103);  
	}
	
	
	/**
	 * Output file is userId + capture millis + ".jpg". Pass the same userId to saveImage
	 * so the names line up. Without mounted storage no output file is set, and the camera returns
	 * only a thumbnail in "data".
	 */
	public void takePhoto(String userId){
		// Captured before the name is built, so the output file and a later saveImage share one
		// timestamp.
		captureTime = System.currentTimeMillis();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (isSdCardMounted()) { 
		     File dir = new File(Environment.getExternalStorageDirectory().getPath() + "/College/user_images/");
		     if(!dir.exists()){
				dir.mkdirs();
		     }
		     intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, userId  + captureTime + ".jpg")));  
		}
		activity.startActivityForResult(intent, 102);
	}
	
	/**
	 * Runs the upload off the calling thread; its outcome arrives as handler message 101 or 102.
	 */
	public void uploadImage(String imagePath, String studentId){
		Log.e("ImageSelector", "imagePath = " + imagePath + ", userId = " + studentId);
		new Thread(new UploadTask(this, imagePath, studentId)).start();
	}
	
	public void loadAvatar(final String imageUrl, final String studentId, ImageView imageView){
		// Stored so the handler can set the drawable once a download finishes.
		this.imageView = imageView;
		Bitmap bitmap = loadLocalImage(imageUrl);
		if(bitmap!=null){
			// A local hit is shown at once on the calling thread, and the icon is also pushed to
			// the chat service.
			uploadUserIcon(imageUrl);
			imageView.setImageDrawable(createAvatarDrawable(bitmap));
		}else{
			Log.e("ImageSelector", "download image start ... url = " + imageUrl);
			// Otherwise the service ImageLoader fetches it, and DownloadCallback posts the result
			// as message 100.
			ImageLoader.load(activity, imageUrl, new DownloadCallback(this, imageUrl, studentId));
		}
	}
	
	public void pickFromGallery(){
		// The timestamp is reset here as well, so a gallery pick saved with saveImage gets a new
		// file name.
		captureTime = System.currentTimeMillis();
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 101);
	}
}
