/*
 * Runs when the switch's off animation ends. It marks the SwitchButton closed, reports false to
 * its listener if one is set, and then disables the container. Until the animation ends, opened
 * keeps its old value.
 */
package com.soltavan.student.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwitchOffAnimatorListener extends AnimatorListenerAdapter {
    final SwitchButton switchButton;

    SwitchOffAnimatorListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.switchButton.opened = false;
        if (this.switchButton.listener != null) {
            this.switchButton.listener.onChanged(this.switchButton, this.switchButton.opened);
        }
        this.switchButton.container.setEnabled(false);
    }
}
