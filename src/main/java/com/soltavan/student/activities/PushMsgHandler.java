/*
 * Applies push message results on the handler's thread. The refresh animation is ended before the
 * switch, so it stops for every message whatever its code.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Collection;

class PushMsgHandler extends Handler {
    PushMsgHandler(PushMsgListActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        activity.msgListView.onRefreshComplete();
        switch (message.what) {
        default:
            break;

        case 1:
            // Appends the new batch, then selects the adapter's last row so the end of the list is
            // in view.
            activity.messages.addAll((Collection) message.obj);
            activity.msgAdapter.notifyDataSetChanged();
            activity.msgListView.getRefreshableView().setSelection(activity.msgAdapter.getCount() - 1);
            break;

        // Codes 0 and 107 both show their toast through the application context.
        case 0:
            Toast.makeText(activity.getApplicationContext(), "\u6682\u65E0\u63A8\u9001\u6D88\u606F", Toast.LENGTH_SHORT).show();
            break;

        case 107:
            Toast.makeText(activity.getApplicationContext(), "\u7F51\u7EDC\u8FDE\u63A5\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            break;
        }
    }

    final PushMsgListActivity activity;
}
