package com.soltavan.student.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.quanolia.avatars.AvatarDrawableFactory;

import com.soltavan.student.R;

/**
 * Loads images by URL on a worker thread. It tries the memory cache, then a file under
 * College/images, then the network. Results reach the UI as handler message 0. mode 0 gives a
 * rounded avatar; other modes give a plain bitmap.
 */
@SuppressLint("HandlerLeak")
public class ImageLoader {
	/**
	 * Static: the first loader creates the cache, and every later loader shares it.
	 */
	private static LruCache<String,Bitmap> memoryCache ;
	private ImageView imageView;
	int displayWidth;
	String currentUrl;
	Handler handler = new ImageLoadHandler(this);
	Activity activity;
	int mode;
	
    @SuppressLint("NewApi")
	public ImageLoader(Activity activity, int mode) {
    	this.activity = activity;
    	this.mode = mode;
    	// One eighth of the VM heap in bytes, e.g. a 64 MB limit gives an 8 MB cache.
    	int defaultMemoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
    	if(memoryCache == null)
    		memoryCache= new BitmapMemoryCache(this, defaultMemoryCacheSize);
    }
	
    /**
     * Ratio of original to requested width, rounded, e.g. 1000px requested at 300 gives
     * round(3.33) = 3. Images no wider than requested stay at 1.
     */
    private int calculateSampleSize(Options options, int width) {
    	int originalWidth = options.outWidth;
    	int sampleSize = 1;
    	if(originalWidth > width) {
    		sampleSize = Math.round((float)originalWidth / width);
    	}
    	return sampleSize;
	}

	/**
	 * Network images are always decoded at half size in RGB_565, two bytes per pixel, to save
	 * memory.
	 */
	private Bitmap decodeStream(InputStream stream) {
		BitmapFactory.Options options=new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable=true;
		options.inInputShareable=true;
		options.inSampleSize = 2;
		
		return BitmapFactory.decodeStream(stream, null, options); 
	}
    
	@SuppressLint("NewApi")
	Bitmap getFromMemory(String imageUrl){
		return memoryCache.get(imageUrl);
    }
    
    /**
     * The first pass reads only the dimensions. The second decodes pixels with the sample size
     * derived from them.
     */
    private Bitmap decodeSampledFile(String filePath, int reqWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		options.inSampleSize = calculateSampleSize(options, reqWidth);
		options.inJustDecodeBounds = false; 
		return BitmapFactory.decodeFile(filePath, options);
	}
    
    /**
     * imageView keeps the layout params its parent gave it, resized; only a view without any gets
     * LinearLayout ones.
     */
    void showBitmap(Bitmap bitmap, int width, int height){
    	ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width, height);
    	if(imageView != null) {
    		if(imageView.getLayoutParams() != null) {
    			params = imageView.getLayoutParams();
    			params.width = width;
    			params.height = height;
    		}
    		imageView.setLayoutParams(params);
			if(mode == 0) {  
		    	Options options = new Options();      
		    	options.inMutable = false;    
				AvatarDrawableFactory drawableFactory = new AvatarDrawableFactory(activity.getResources()); 
	            imageView.setImageDrawable(drawableFactory.getBorderedRoundedAvatarDrawable(bitmap));
	    	} else {
				imageView.setImageBitmap(bitmap);
	    	}
    	} else {
        	ImageView iv = new ImageView(activity);
        	iv.setLayoutParams(params);
        	iv.setImageBitmap(bitmap);
        	iv.setScaleType(ImageView.ScaleType.FIT_XY);
        	iv.setPadding(5, 5, 5, 5);
    	}
    }
    
    /**
     * Runs on the worker thread. A missing file triggers a download; an empty URL gives the mode's
     * default drawable. For "" the local path is the images directory itself, which getLocalPath
     * has just created. So the exists check passes, and "" falls through to the default branch.
     */
    final void loadImage(String imageUrl){
		Log.e("ImageLoader", "2、loadImage Method");
		File file=new File(getLocalPath(imageUrl));
		if(!file.exists()){
			Log.e("ImageLoader", "2、loadImage() file not exsit,download img...");
			downloadBitmap(imageUrl);
		}else if(!imageUrl.equals("")){
			// displayWidth is the requested width, or 1 meaning size by mode: 40dp, two fifths of
			// screen width, or 26dp. A 1080px screen in mode 1 gives 432.
			int width = displayWidth;
			if(displayWidth == 1) {
				if(mode == 0){
					width = DensityUtil.dpToPx(activity, 40);
				}else if(mode == 1){
					width = (int) (DensityUtil.getScreenWidth(activity) * 2.0F / 5.0F);
				}else if(mode == 2){
					width = DensityUtil.dpToPx(activity, 26);
				}else{
					width = 0;
				}
			}
			Bitmap bitmap = decodeSampledFile(file.getPath(), width);
			if(bitmap != null){
				cacheBitmap(imageUrl, bitmap);
			}
			handler.sendMessage(handler.obtainMessage(0, bitmap));
		}else{
			Bitmap bitmap = null;
			BitmapFactory.Options options = new BitmapFactory.Options();      
			options.inMutable = false;
			if(mode == 0){
				bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avartar, options);
			}else if(mode == 2){
				bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.teacher_default, options);
			}else if(mode == 1){
				bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.bai, options);
			}
			handler.sendMessage(handler.obtainMessage(0, bitmap));
		}
	}

	@SuppressLint("NewApi")
	private void cacheBitmap(String imageUrl, Bitmap bitmap) {
		// The first bitmap stored for a URL stays; later decodes do not replace it.
		if(getFromMemory(imageUrl)==null){
			memoryCache.put(imageUrl, bitmap);
		}
	}
	
    /**
     * Allows 5 s to connect and 10 s to read. A decoded image is saved locally so the next load
     * skips the network. Failures are printed; the handler gets the result on every path, null
     * after a failed download, for which it shows the mode's default image.
     */
    private Bitmap downloadBitmap(String imageUrl){
    	Bitmap bitmap = null;
		HttpURLConnection connection=null;
		try {   
			URL url= new URL(imageUrl);
			connection=(HttpURLConnection) url.openConnection();
			connection.setConnectTimeout(5000); 
			connection.setReadTimeout(10000);
			bitmap = decodeStream(connection.getInputStream());
			if(bitmap != null){
				saveBitmap(getLocalPath(imageUrl), bitmap);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			if(connection!=null){
				connection.disconnect();
			}
			handler.sendMessage(handler.obtainMessage(0, bitmap));
		}
		return bitmap;
	}
	
    /**
     * The local name is everything after the last '/', so URLs ending in the same file name share
     * one file. It also creates the directory if needed.
     */
    private String getLocalPath(String imageUrl) {
		int pathBegin = imageUrl.lastIndexOf("/") + 1;
		String imageName = imageUrl.substring(pathBegin);
		String dirPath = Environment.getExternalStorageDirectory().getPath() + "/College/images/";
		File dir = new File(dirPath);
		if(!dir.exists()){
			dir.mkdirs();
		}
		return dirPath + imageName;
    }
    
    public void display(String url, int width, ImageView imageView){
    	// The worker and handler read the URL, size and view from these fields later, so a loader
    	// serves one display and a further call runs on a fresh loader of the same mode.
    	if(currentUrl != null) {
    		new ImageLoader(activity, mode).display(url, width, imageView);
    		return;
    	}
    	this.imageView = imageView;
    	// A width of zero or less is stored as 1, the size-by-mode marker.
    	if(width>0){
    		displayWidth = width;
    	}else{
    		displayWidth = 1;
    	}
    	currentUrl = url;
    	Log.e("ImageLoader", "URL = " + currentUrl);
    	LoadTask task = new LoadTask(this);
    	new Thread(task).start();
	}
    
    /**
     * Always writes PNG at quality 100, whatever the path's extension.
     */
    public void saveBitmap(String imagePath, Bitmap bitmap) {
		String filePath = imagePath;
		FileOutputStream out = null;
		File file = new File(filePath);
		try {
			file.createNewFile();
		} catch (IOException e1) {
			Log.e("ImageLoader", "在保存图片时出错：" + e1.toString());
		}  
		try {
			out = new FileOutputStream(file); 
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// Not kept on storage; the caller still shows the decoded image.
			return;
		}
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		try {
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
}
