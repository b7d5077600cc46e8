/*
 * One listener serves the three alert switches. It tells them apart by identity and writes each
 * change to the matching setting: message, sound or vibration.
 */
package com.soltavan.student.activities;

import com.soltavan.student.view.OnSwitchChangedListener;
import com.soltavan.student.view.SwitchButton;

class MessageAlertSwitchListener implements OnSwitchChangedListener {

    final MessageAlertActivity activity;

    MessageAlertSwitchListener(MessageAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SwitchButton view, Boolean isChecked) {

        // The comparison uses identity with the activity's switch fields. A switch not among them
        // changes nothing, and a null isChecked throws when unboxed.
        if (view == activity.newsSwitch)
            activity.settings.setMsgAlert(isChecked.booleanValue());
        else if (view == activity.soundSwitch)
            activity.settings.setVoiceAlert(isChecked.booleanValue());
        else if (view == activity.vibrateSwitch)
            activity.settings.setVibrateAlert(isChecked.booleanValue());
    }
}
