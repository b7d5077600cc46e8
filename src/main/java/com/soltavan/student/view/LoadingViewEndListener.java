package com.soltavan.student.view;

import android.animation.Animator;

class LoadingViewEndListener implements Animator.AnimatorListener {
    final LoadingView loadingView;

    LoadingViewEndListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The shape changes before animateIn, so the incoming animation already shows the next
        // shape. The loop goes on only while the view is on screen.
        if (this.loadingView.isShown()) {
            this.loadingView.shapeView.startAnimation();
            this.loadingView.animateIn();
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
