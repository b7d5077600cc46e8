/*
 * Checks whether this company was already rated. When the reply's key is 1, it reads the three
 * star values from the same reply and sends them as message 14, which fills the rating bars and
 * disables submit.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;
import org.json.JSONObject;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

class IsEvaluatedCallback implements HttpCallback {

    final EvaluationActivity activity;

    IsEvaluatedCallback(EvaluationActivity activity) {
        this.activity = activity;
    }

    /**
     * A failure is ignored, so the form stays editable.
     */
    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onSuccess(String response) {
        Log.e("EvaluationActivity", "is evaluated company response = " + response);
        JsonParser jp = new JsonParser(response);
        if (jp.getKey() == 1) {
            try {
                // The reply is parsed again as a plain JSONObject because the stars are read from
                // its top level.
                JSONObject evaluationRating=new JSONObject(response);
                int ratingOne=evaluationRating.getInt("star_one");
                int ratingTwo=evaluationRating.getInt("star_two");
                int ratingThree=evaluationRating.getInt("star_three");
                // arg1 and arg2 carry two ratings and the third is boxed into obj, which
                // EvaluationHandler unboxes with an int cast.
                Message message=activity.handler.obtainMessage(14,ratingOne,ratingTwo,ratingThree);
                activity.handler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> cookies) {

    }
}
