/*
 * Acts on tucao submission results for ReleaseTucaoActivity. Code 1 reports success, returns
 * result 2 and closes the screen, and 20 reports that the user is not logged in and opens
 * MainActivity. Every other code reports failure, returns result 101 and closes.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ReleaseTucaoHandler extends Handler {

    final ReleaseTucaoActivity activity;

    ReleaseTucaoHandler(ReleaseTucaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(this.activity.getApplicationContext(), "发表成功", Toast.LENGTH_LONG).show();
                this.activity.setResult(2);
                this.activity.finish();
                break;
            case 20:
                Toast.makeText(this.activity.getApplicationContext(), "没登录，请登录", Toast.LENGTH_LONG).show();
                // The not-logged-in path sets no result before finishing.
                Intent intent = new Intent(this.activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                Toast.makeText(this.activity.getApplicationContext(), "发表失败", Toast.LENGTH_LONG).show();
                this.activity.setResult(101);
                this.activity.finish();
        }

    }
}
