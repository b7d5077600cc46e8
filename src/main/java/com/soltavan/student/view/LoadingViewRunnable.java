/*
 * Runs the given LoadingView's out animation and holds no other state.
 */
package com.soltavan.student.view;

class LoadingViewRunnable implements Runnable {
    final LoadingView loadingView;

    LoadingViewRunnable(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void run() {
        this.loadingView.animateOut();
    }
}
