/*
 * Ends the pull-to-refresh animation on the chat list; ChatRefreshListener posts it with a delay.
 */
package com.soltavan.student.activities;

class ChatRefreshCompleteTask implements Runnable {
    final ChatRefreshListener refreshListener;

    ChatRefreshCompleteTask(ChatRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void run() {
        refreshListener.activity.refreshLayout.onRefreshComplete();
    }
}
