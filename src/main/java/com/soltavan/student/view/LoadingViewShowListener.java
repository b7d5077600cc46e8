package com.soltavan.student.view;

import android.animation.Animator;

class LoadingViewShowListener implements Animator.AnimatorListener {
    final LoadingView loadingView;

    LoadingViewShowListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only the end callback starts the out animation, and only while the view is on screen:
        // a cancelled set or a dismissed dialog ends the loop. The other three callbacks do nothing.
        if (this.loadingView.isShown()) {
            this.loadingView.animateOut();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
