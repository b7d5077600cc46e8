/*
 * Connects chat SDK events to ChattingActivity. Incoming messages are filtered by sender name and
 * appended. A send result either appends the sent message, clears the input and may store it, or
 * reports failure. The delegate keeps no state of its own: the peer name, the input field and the
 * isSaved flag all live on the activity.
 */
package com.soltavan.student.activities;

import android.util.Log;
import android.widget.Toast;

import com.gotye.api.GotyeDelegate;
import com.gotye.api.GotyeMessage;

class ChattingDelegate extends GotyeDelegate {
    final ChattingActivity activity;

    ChattingDelegate(ChattingActivity chattingactivity) {
        activity = chattingactivity;
    }

    @Override
    public void onReceiveMessage(GotyeMessage gotyemessage) {
        // Messages from anyone other than the current peer are ignored here.
        if (activity.otherName.equals(gotyemessage.getSender().getName())) {
            activity.addIncomingMessage(gotyemessage);
        }
    }

    @Override
    public void onSendMessage(int i, GotyeMessage gotyemessage) {
        // Every send attempt is logged with its text, whatever its status.
        Log.e("ChatTingActivity", (new StringBuilder()).append("onSendMessage...").append(gotyemessage.getText()).toString());
        // Status 0 means the send succeeded; any other value only shows a short toast and leaves
        // the input text in place.
        if (i != 0) {
            Toast.makeText(activity, "\u53D1\u9001\u5931\u8D25", Toast.LENGTH_SHORT).show();
        } else {
            activity.addOutgoingMessage(gotyemessage);
            // The field is cleared only after the message has been appended, so the typed text
            // disappears only once the send is confirmed.
            activity.inputEdit.setText("");
            // The database write is skipped while isSaved is true.
            if (!activity.isSaved) {
                activity.saveMessageToDb(gotyemessage, 0);
            }
        }
    }
}
