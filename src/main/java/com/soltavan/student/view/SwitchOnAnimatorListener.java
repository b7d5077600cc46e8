/*
 * Runs when the on animation ends. It sets opened to true, reports true to the listener if one is
 * set, and then enables the container. Until the animation ends, opened keeps its old value.
 */
package com.soltavan.student.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class SwitchOnAnimatorListener extends AnimatorListenerAdapter {
    final SwitchButton switchButton;

    SwitchOnAnimatorListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.switchButton.opened = true;
        if (this.switchButton.listener != null) {
            this.switchButton.listener.onChanged(this.switchButton, this.switchButton.opened);
        }
        this.switchButton.container.setEnabled(true);
    }
}
