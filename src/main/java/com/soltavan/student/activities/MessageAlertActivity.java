/*
 * Settings screen with three switches for message, sound and vibration alerts. onCreate opens the
 * "preference_setting" SettingsStore before initViews. initViews sets each switch from isMsgAlert,
 * isVoiceAlert and isVibrateAlert and attaches one shared listener to all three.
 */
package com.soltavan.student.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.soltavan.student.R;
import com.soltavan.student.util.SettingsStore;
import com.soltavan.student.view.OnSwitchChangedListener;
import com.soltavan.student.view.SwitchButton;

public class MessageAlertActivity extends BaseActivity {
	   /**
	     * 界面相关
	     */
		private RelativeLayout  backLayout;
		SwitchButton newsSwitch;
		SwitchButton soundSwitch;
		SwitchButton vibrateSwitch;
		/**
		 * Created at construction with this activity; the same instance serves all three switches.
		 */
		private OnSwitchChangedListener switchListener = new MessageAlertSwitchListener(MessageAlertActivity.this);
		
		
		SettingsStore settings;

		private void initViews(){
			//关闭界面
			backLayout = (RelativeLayout) findViewById(R.id.back_system_alert_layout);
			newsSwitch = (SwitchButton) findViewById(R.id.switch_news_status);
			soundSwitch = (SwitchButton) findViewById(R.id.switch_sound_status);
			vibrateSwitch = (SwitchButton) findViewById(R.id.switch_vibrate_status);
			backLayout.setOnClickListener(new MessageAlertCloseListener(MessageAlertActivity.this));
			// The saved states are applied before the listener is attached, so setting them does
			// not reach switchListener.
			newsSwitch.setOpen(settings.isMsgAlert());
			soundSwitch.setOpen(settings.isVoiceAlert());
			vibrateSwitch.setOpen(settings.isVibrateAlert());
			newsSwitch.setOnSwitchChangedListener(switchListener);
			soundSwitch.setOnSwitchChangedListener(switchListener);
			vibrateSwitch.setOnSwitchChangedListener(switchListener);
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_system_alert);
			// Must come before initViews, which reads settings to set the switches.
			settings = new SettingsStore(this, "preference_setting");
			initViews();
		}
	
}
