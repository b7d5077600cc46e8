/*
 * Receives the total-income response for the check-in screen and stores the bound account name on
 * the activity. It then posts -1 for a short reply or 1 with the wage, and 107 on failure.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class IncomeCallback implements HttpCallback {
    final CheckInActivity activity;

    IncomeCallback(CheckInActivity checkinactivity) {
        activity = checkinactivity;
    }

    @Override
    public void onFailure(Exception exception) {
        activity.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String result) {
        Log.e("", (new StringBuilder()).append("total income response = ").append(result).toString());
        JsonParser jsonparser = new JsonParser(result);
        // The account name is set before the message is posted, so CheckInHandler chooses the
        // button label from the new value.
        activity.accountName = jsonparser.getWechat();
        if (result.length() < 10) {
            activity.handler.sendEmptyMessage(-1);
        }
        else
      {
        // The wage is boxed as an Integer because CheckInHandler casts obj back to Integer.
        Message message = activity.handler.obtainMessage(1, Integer.valueOf(jsonparser.getWage()));
        activity.handler.sendMessage(message); 
      }   
    }

    @Override
    public void onCookiesReceived(List<Cookie> list) {
    }
}
