/*
 * Turns the roast-comment reply codes into feedback and closes the screen. Code 1 reports success
 * and sets result 100. Code 20 means no login: it opens MainActivity with posation 3 and finishes.
 * Code 107 only shows a timeout toast and leaves the screen open.
 */
package com.soltavan.student.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class EvaluationRoastHandler extends Handler {

    final EvaluationRoastActivity activity;

    EvaluationRoastHandler(EvaluationRoastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(activity.getApplicationContext(), "发表成功", Toast.LENGTH_LONG).show();
                activity.setResult(100);
                activity.finish();
                break;
            case 20:

                Toast.makeText(activity.getApplicationContext(),
                        "没有登录,请登录",
                        Toast.LENGTH_LONG).show();
                Intent i = new Intent(activity, MainActivity.class);
                i.putExtra("posation", 3);
                activity.startActivity(i);
                activity.finish();
                break;
            case 107:
                Toast.makeText(activity.getApplicationContext(), "网络连接超时", Toast.LENGTH_SHORT).show();
                break;
            // Every other code counts as a failure: result 101 is set and the screen closes, so
            // the caller can tell the outcomes apart by 100 versus 101.
            default:
                Toast.makeText(activity.getApplicationContext(), "发表失败", Toast.LENGTH_LONG).show();
                activity.setResult(101);
                activity.finish();
                break;
        }
    }
}
