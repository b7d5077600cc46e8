/*
 * Shows the user's own page: name, phone and avatar, a menu row for each section, and a Gotye chat
 * session tied to the login state. refreshUserInfo reads the login state from UserSession, logs
 * into chat when logged in, and rebinds every view. onCreate, onResume and onActivityResult call
 * it again whenever the page is out of date, and needRefresh records whether a refresh is still
 * owed. Avatar changes go through pick or capture, then crop, then display, chat profile update
 * and upload, and they are routed by request codes 101 to 103.
 */
package com.soltavan.student.activities;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeStatusCode;
import com.gotye.api.GotyeUser;
import com.lee.actionsheet.ActionSheet;
import com.soltavan.student.R;
import com.soltavan.student.service.ImageLoader;
import com.soltavan.student.util.HeadImageSelector;
import com.soltavan.student.util.NetworkUtil;
import com.soltavan.student.util.SettingsStore;
import com.soltavan.student.util.UserSession;
import com.soltavan.student.view.DialogBuilder;

import java.io.File;

import net.quanolia.avatars.AvatarDrawableFactory;

public class PersonalActivity extends BaseActivity implements View.OnClickListener {
	TextView nickNameView;
	String userId;
	private ImageView avatarView;
	private TextView phoneView;
	private LinearLayout enrolledLayout, workingLayout, finishedLayout, resumeLayout,
			checkInLayout, authLayout, collectionLayout, findLayout,
			moreLayout, settingLayout;
	private String displayName;
	private boolean loggedIn;
	private SettingsStore prefs;
	UserSession userSession;
	HeadImageSelector photoPicker;
	GotyeAPI gotyeApi;
	/**
	 * This is false only after result code 105 in onActivityResult. onResume then refreshes and
	 * sets it back to true. onCreate sets it to true, so the first onResume does not repeat the
	 * refresh it has just done.
	 */
	private boolean needRefresh = false;

	/**
	 * These are set only in the online branch of notifyMessage. onResume cancels notification 0
	 * and nulls the manager, so returning to the page clears the posted message.
	 */
	private NotificationManager notificationManager = null;
	private Notification notification = null;
	private Intent notifyIntent = null;
	private PendingIntent pendingIntent = null;

	/**
	 * Rounds to the nearest pixel by adding 0.5 before truncating. For 80 dp at density 1.5 the
	 * sum is 120.5, giving 120; at density 2.0 it gives 160.
	 */
	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * The bitmap is scaled to an 80 dp square before rounding, so any source size gives the same
	 * avatar size. A null bitmap yields a null drawable.
	 */
	private Drawable toAvatarDrawable(Bitmap bitmap) {
		Drawable result;
		if (bitmap == null) {
			result = null;
		} else {
			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap,
					dpToPx(this, 80), dpToPx(this, 80), true);
			result = new AvatarDrawableFactory(getResources())
					.getBorderedRoundedAvatarDrawable(scaledBitmap);
		}
		return result;
	}

	@SuppressWarnings("deprecation")
	void notifyMessage(GotyeMessage message) {
		if (NetworkUtil.isConnected(PersonalActivity.this)) {
			// 消息推送的通知
			notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
			notification = new Notification();
			notifyIntent = new Intent(Intent.ACTION_MAIN);
			notifyIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			// The component name is built from the package name plus getLocalClassName, which
			// names this activity class.
			notifyIntent.setComponent(new ComponentName(getPackageName(),
					getPackageName() + "." + getLocalClassName()));
			notifyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			pendingIntent = PendingIntent.getActivity(this, 0, notifyIntent, 0);
			notification.icon = R.drawable.logo;
			notification.defaults |= Notification.DEFAULT_LIGHTS;
			if (prefs.isVoiceAlert()) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			}
			if (prefs.isVibrateAlert()) {
				notification.defaults |= Notification.DEFAULT_VIBRATE;
			}
			notification.setLatestEventInfo(PersonalActivity.this, message
					.getSender().getName(), message.getText(), pendingIntent);
			// The id is fixed at 0, so each new message replaces the previous notification.
			notificationManager.notify(0, notification);
		} else {
			Uri notificationUri = RingtoneManager
					.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone rt = RingtoneManager.getRingtone(getApplicationContext(),
					notificationUri);
			rt.play();
		}
	}

	private void startPage(Class<?> activity) {
		startActivity(new Intent(this, activity));
	}

	private void startPageWithType(Class<?> activity, int type) {
		Intent intent = new Intent(this, activity);
		intent.putExtra("work_type", type);
		startActivity(intent);
	}

	/**
	 * This runs on every refreshUserInfo while logged in. The student number is used as the chat
	 * login name.
	 */
	private void initGotye() {
		gotyeApi.init(this, "YOUR_GOTYE_APP_KEY");
		gotyeApi.addListener(personalDelegate);
		gotyeApi.login(userSession.getStudentNum(), null);
	}

	/**
	 * Returns true only when the last refreshUserInfo found a login. Otherwise it shows a dialog
	 * offering to log in and returns false, so the caller skips its action.
	 */
	private boolean checkLogin() {
		boolean result;
		if (loggedIn)
			result = true;
		else {
			DialogBuilder dialog = new DialogBuilder(this);
			dialog.setMessage("你还未登陆，是否立即登陆");
			dialog.setPositiveButton("确定", new PersonalLoginListener(this));
			dialog.setNegativeButton("取消", new PersonalDismissListener(this));
			dialog.create().show();
			result = false;
		}
		return result;
	}

	/**
	 * Every call looks up all views again and re-registers their listeners, so it can run any
	 * number of times after setContentView. userSession and photoPicker must already be set before
	 * it is called.
	 */
	private void refreshUserInfo() {
		gotyeApi = GotyeAPI.getInstance();
		loggedIn = userSession.loadLogin();
		if (loggedIn) {
			displayName = userSession.getNickname();
			userId = userSession.getStudentId();
			initGotye();
		} else
			displayName = "你还未登陆";
		nickNameView = (TextView) findViewById(R.id.text_my_name);
		phoneView = (TextView) findViewById(R.id.text_my_phone);
		avatarView = (ImageView) findViewById(R.id.img_home_head_portrait);
		avatarView.setOnClickListener(this);
		nickNameView.setText(displayName);
		enrolledLayout = (LinearLayout) findViewById(R.id.layout_my_work_1);
		workingLayout = (LinearLayout) findViewById(R.id.layout_my_work_2);
		finishedLayout = (LinearLayout) findViewById(R.id.layout_my_work_3);
		resumeLayout = (LinearLayout) findViewById(R.id.layout_my_resume);
		collectionLayout = (LinearLayout) findViewById(R.id.layout_my_collection);
		checkInLayout = (LinearLayout) findViewById(R.id.layout_my_check_in);
		authLayout = (LinearLayout) findViewById(R.id.layout_my_auth);
		findLayout = (LinearLayout) findViewById(R.id.layout_my_find);
		moreLayout = (LinearLayout) findViewById(R.id.layout_my_more);
		settingLayout = (LinearLayout) findViewById(R.id.layout_my_setting);
		enrolledLayout.setOnClickListener(this);
		workingLayout.setOnClickListener(this);
		finishedLayout.setOnClickListener(this);
		resumeLayout.setOnClickListener(this);
		collectionLayout.setOnClickListener(this);
		checkInLayout.setOnClickListener(this);
		authLayout.setOnClickListener(this);
		findLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		settingLayout.setOnClickListener(this);
		// When logged in with a stored image URL, the avatar is fetched through photoPicker under
		// userId. With an empty URL, the image path saved in the "preference_user" store is loaded
		// instead. When logged out, the bundled default avatar is shown rounded and the phone row
		// is hidden.
		if (loggedIn) {
			if (!userSession.getImageUrl().equals(""))
				photoPicker.loadAvatar(userSession.getImageUrl(), userId, avatarView);
			else {
				// This local store hides the prefs field of the same name, which holds the
				// "preference_setting" store.
				SettingsStore prefs = new SettingsStore(this, "preference_user");
				ImageLoader.loadImage(this, prefs.getImagePath(), avatarView);
			}
			phoneView.setVisibility(View.VISIBLE);
			phoneView.setText(userSession.getStudentNum());
		} else {
			avatarView.setImageDrawable(toAvatarDrawable(BitmapFactory
					.decodeResource(getResources(),
							R.drawable.default_avatar_android)));
			phoneView.setVisibility(View.GONE);
		}
	}

	private GotyeDelegate gotyeDelegate = new GotyeDelegate() {

		// 登录回调
		@Override
		public void onLogin(int resultCode, GotyeUser user) {
			if (resultCode == GotyeStatusCode.CodeOK) {
				Log.e("Personal", "咕泰聊天登录成功");
			} else if (resultCode == GotyeStatusCode.CodeMSFSNotAuthed) {
				Log.e("Personal", "咕泰聊天申请失败，没有递交审核");
			} else if (resultCode == GotyeStatusCode.CodeMSFSReject) {
				Log.e("Personal", "咕泰聊天申请失败，被拒绝");
			} else if (resultCode == GotyeStatusCode.CodeMSFSRejectLogin) {
				Log.e("Personal", "咕泰聊天申请失败，拒绝登录");
			}
		}

		@Override
		public void onLogout(int code) {
			Log.e("Personal", "咕泰聊天退出登录");
		}

		@Override
		public void onReconnecting(int code, String msg) {
			if (code == GotyeStatusCode.CodeOK) {
				Log.e("Personal", "联网，正在重连咕泰聊天服务器");
			}
		}

		// 收到消息回调
		@Override
		public void onRecvMessage(int resultCode, GotyeMessage message) {
			if (resultCode == GotyeStatusCode.CodeOK) {
				Log.e("Personal", "收到消息，来自:" + message.getSender().getName());
				if (message.getText() != null) {
					notifyMessage(message);
				}
				Intent intent = new Intent();
				intent.setAction("new_message");
				intent.putExtra("gotyeMsg", message);
				sendBroadcast(intent);
			} else {
				Log.e("Personal", "接收消息失败 " + resultCode);
			}
		}

		@Override
		public void onConnectNotify(int code) {

		}

	};

	private Handler handler = new PersonalHandler(this);
	private GotyeDelegate personalDelegate = new PersonalGotyeDelegate(this);

	/**
	 * Shows a sheet with camera and album choices plus a cancel button. The chosen item is handled
	 * by PersonalActionSheetListener.
	 */
	public void showAvatarPicker(Activity activity) {
		ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
				.setOtherButtonTitles("拍照", "从相册选择")
				.setCancelableOnTouchOutside(true)
				.setListener(new PersonalActionSheetListener(this)).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("PersonalActivity", "result code = ..." + resultCode
				+ ",,result code = ..." + requestCode);
		// A cancelled result skips all handling for every request, including the super call.
		if (resultCode == RESULT_CANCELED)
			return;
		else {
			// Every result that is not cancelled reloads the session and the nickname, so a name
			// edited on another page shows at once.
			userSession.loadLogin();
			nickNameView.setText(userSession.getNickname());
			// Result 1000 turns chat messages back on and rebinds the page. Result 105 does the
			// reverse: it logs out of chat and leaves needRefresh false, so onResume refreshes
			// once more.
			if(resultCode == 1000) {
				ChatActivity.setMessageVisible(true); 
				refreshUserInfo();
				needRefresh = true;
			}
			if (resultCode == 105) {
				needRefresh = false;
				ChatActivity.setMessageVisible(false);
				MainActivity.hideOverlay();
				gotyeApi.logout();
				refreshUserInfo();
			}
			String avatarPath;
			switch (requestCode) {
			// Request 101 carries the picked image URI in data, and that URI is passed on for
			// cropping.
			case 101:
				photoPicker.cropImage(data.getData());
				break;
			case 102:
				// For request 102 the captured file path is rebuilt from the storage root, userId
				// and photoPicker's capture time, the same way case 103 builds it, and that file
				// is cropped. Without mounted external storage, only a toast is shown.
				if (HeadImageSelector.isSdCardMounted()) {
					avatarPath = Environment.getExternalStorageDirectory()
							.getPath()
							+ "/College/user_images/"
							+ userId
							+ photoPicker.getCaptureTime() + ".jpg";
					File pictureFile = new File(avatarPath);
					photoPicker.cropImage(Uri.fromFile(pictureFile));
				} else {
					Toast.makeText(getApplication(), "没有SDCard!",
							Toast.LENGTH_LONG).show();
				}
				break;
			case 103:
				// Request 103 is the crop result. The bitmap is shown at once, then the rebuilt
				// path goes to the chat profile update and to the upload. A null data does
				// nothing.
				if (data != null) {
					avatarPath = Environment.getExternalStorageDirectory()
							.getPath()
							+ "/College/user_images/"
							+ userId
							+ photoPicker.getCaptureTime() + ".jpg";
					Bitmap bitmap = photoPicker.getBitmapFromIntent(data, userId);
					avatarView.setImageDrawable(toAvatarDrawable(bitmap));
					gotyeApi.reqModifyUserInfo(gotyeApi.getLoginUser(),
							avatarPath);
					photoPicker.uploadImage(avatarPath, userId);
				}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The avatar and most rows require a login through checkLogin. The settings and more rows
		// open without one.
		case R.id.img_home_head_portrait:
			if (checkLogin()) {
				showAvatarPicker(MainActivity.getActivity());
			}
			break;
		case R.id.layout_my_work_1:
			if (checkLogin()) {
				startPageWithType(MyWorkActivity.class, 0);
			}
			break;
		case R.id.layout_my_work_2:
			if (checkLogin()) {
				startPageWithType(MyWorkActivity.class, 1);
			}
			break;
		case R.id.layout_my_work_3:
			if (checkLogin()) {
				startPageWithType(MyWorkActivity.class, 2);
			}
			break;
		case R.id.layout_my_resume:
			if (checkLogin()) {
				Intent intent = new Intent(this, PersonalResumeActivity.class);
				// userId is read from the session again before the resume opens, so it is current
				// even if the last refresh ran while logged out.
				userId = userSession.getStudentId();
				intent.putExtra("userId", userId);
				startActivityForResult(intent, 1001);
			}
			break;
		case R.id.layout_my_collection:
			if (checkLogin()) {
				startPage(MyCollectionActivity.class);
			}
			break;
		case R.id.layout_my_check_in:
			if (checkLogin()) {
				startPage(CheckInActivity.class);
			}
			break;
		case R.id.layout_my_auth:
			if (checkLogin()) {
				startPage(RealNameAuthenticationActivity.class);
			}
			break;
		case R.id.layout_my_find:
			if (checkLogin()) {
				startPage(FindActivity.class);
			}
			break;
		case R.id.layout_my_setting:
			// Started with request code 105. onActivityResult acts on result codes 1000 and 105
			// whatever the request code was.
			startActivityForResult(new Intent(this, MySettingActivity.class), 105);
			break;
		case R.id.layout_my_more:
			startPage(MoreActivity.class);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal);
		// The stores and photoPicker must exist before refreshUserInfo, which reads userSession
		// and photoPicker.
		prefs = new SettingsStore(this, "preference_setting");
		userSession = new UserSession(this);
		photoPicker = new HeadImageSelector(this);
		refreshUserInfo();
		needRefresh = true;
		MainActivity.refreshPager();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Handles a login or logout made on another page. The page is rebound whenever the saved
		// login flag differs from the one the last refresh saw.
		if(userSession.loadLogin() != loggedIn) {
			refreshUserInfo();
			needRefresh = true;
		}
		
		if(!needRefresh) {
			refreshUserInfo();
			needRefresh = true;
		}
		
		// Clears the posted message notification once the user is back on this page.
		if (notificationManager != null) {
			notificationManager.cancel(0);
			notificationManager = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// gotyeApi is set by the first refreshUserInfo in onCreate, so it exists here. Removing
		// the listener stops chat callbacks into the destroyed activity.
		gotyeApi.removeListener(personalDelegate);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}


}
