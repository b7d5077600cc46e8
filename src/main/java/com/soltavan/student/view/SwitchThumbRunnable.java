/*
 * Places the SwitchButton's thumb using zero-duration translationX animators, so the thumb jumps
 * at once to the side that matches checked.
 */
package com.soltavan.student.view;

import android.animation.ObjectAnimator;

class SwitchThumbRunnable implements Runnable {
    final boolean checked;
    final SwitchButton switchButton;

    SwitchThumbRunnable(SwitchButton switchButton, boolean checked) {
        this.switchButton = switchButton;
        this.checked = checked;
    }

    @Override
    public void run() {
        if (!this.checked) {
            // Unchecked ends at 0, the left edge.
            ObjectAnimator.ofFloat(this.switchButton.thumb, "translationX", new float[]{(float) (this.switchButton.container.getWidth() - this.switchButton.thumb.getWidth()), 0.0f}).setDuration(0).start();
        } else {
            // Checked ends at container width minus thumb width minus 4. A 100 px container with a
            // 40 px thumb puts the thumb at 56 px.
            ObjectAnimator.ofFloat(this.switchButton.thumb, "translationX", new float[]{0.0f, (float) ((this.switchButton.container.getWidth() - this.switchButton.thumb.getWidth()) - 4)}).setDuration(0).start();
        }
    }
}
