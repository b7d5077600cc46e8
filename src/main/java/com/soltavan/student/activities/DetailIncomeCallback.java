/*
 * Receives an income-detail page and reports to the detail screen's handler. It posts 107 on
 * failure, -1 for an empty first page, 2 for an empty later page, and 1 with the parsed list
 * otherwise.
 */
package com.soltavan.student.activities;

import android.os.Message;
import android.util.Log;

import com.soltavan.student.callback.HttpCallback;
import com.soltavan.student.util.JsonParser;

import java.util.List;

import org.apache.http.cookie.Cookie;

class DetailIncomeCallback implements HttpCallback {
    final CheckInDetail detail;

    DetailIncomeCallback(CheckInDetail checkindetail) {
        detail = checkindetail;
    }

    @Override
    public void onFailure(Exception exception) {
        // Takes back the 10-row step that the pull-up added, so pulling again asks for the same
        // page; offset 0 is left alone.
        if (detail.page > 0)
            detail.page = detail.page - 10;
        detail.handler.sendEmptyMessage(107);
    }

    @Override
    public void onSuccess(String result) {
        Log.e("CheckInDetail", (new StringBuilder()).append("income detail response = ").append(result).toString());
        // A reply shorter than 10 characters counts as no data.
        if (result.length() < 10) {
            if (detail.page == 0)
                detail.handler.sendEmptyMessage(-1);
            else
                detail.handler.sendEmptyMessage(2);
        } else {
            JsonParser jsonparser = new JsonParser(result);
            // obtainMessage takes a pooled Message and sets what and obj in one call.
            Message message = detail.handler.obtainMessage(1, jsonparser.getIncomeList());
            detail.handler.sendMessage(message);
        }
    }

    @Override
    public void onCookiesReceived(List<Cookie> list) {
    }
}
