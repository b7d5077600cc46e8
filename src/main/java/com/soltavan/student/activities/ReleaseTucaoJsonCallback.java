/*
 * Reads the key field of the tucao submission response directly with org.json. Key 1 posts 1,
 * while any other key or a parse error posts -1, which ReleaseTucaoHandler's default branch
 * reports as a failure.
 */
package com.soltavan.student.activities;

import com.soltavan.student.callback.HttpCallback;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

class ReleaseTucaoJsonCallback implements HttpCallback {

    final ReleaseTucaoActivity activity;

    ReleaseTucaoJsonCallback(ReleaseTucaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {
    }

    @Override
    public void onFailure(Exception e) {
    }

    @Override
    public void onSuccess(String response) {
        try {
            // getInt throws JSONException when key is absent or not numeric, which lands in the
            // catch below.
            int key = (new JSONObject(response)).getInt("key");
            if (key == 1) {
                this.activity.handler.sendEmptyMessage(1);
            } else {
                this.activity.handler.sendEmptyMessage(-1);
            }
        } catch (JSONException e) {
            // A parse error counts as a failure; onFailure posts nothing.
            e.printStackTrace();
            this.activity.handler.sendEmptyMessage(-1);
        }

    }

}
