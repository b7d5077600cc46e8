/*
 * Forwards each click to the SwitchButton's animateThumb and keeps no state of its own.
 */
package com.soltavan.student.view;

import android.view.View;

class SwitchToggleListener implements View.OnClickListener {
    final SwitchButton switchButton;

    SwitchToggleListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onClick(View view) {
        this.switchButton.animateThumb();
    }
}
