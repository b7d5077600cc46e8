/*
 * Acts on the update-check replies that UpdateVersionCallback posts. Code 100 carries the version
 * map and brings up the update dialog, 107 shows a timeout toast, and any other code, such as 101
 * for no update, is ignored.
 */
package com.soltavan.student.activities;

import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import com.soltavan.student.util.SettingsStore;
import com.soltavan.student.view.DialogBuilder;

class UpdateHandler extends Handler {

    final MainActivity activity;

    UpdateHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // msg.obj must carry versionUrl and versionId. They are kept in updateUrl and
                // updateVersion, which UpdateConfirmListener reads back.
                activity.updateParams = (ArrayMap) msg.obj;
                // The URL is also written to the "preference_setting" store, so it outlasts this
                // screen.
                activity.updateUrl = activity.updateParams.get("versionUrl");
                SettingsStore settingsStore = new SettingsStore(activity, "preference_setting");
                settingsStore.setAppUrl(activity.updateUrl);
                //在设置文件里创建相应的url键值对
                Log.e("更新地址：", activity.updateUrl + " ");
                // msg.obj must be an ArrayMap holding versionUrl and versionId. A missing key
                // leaves the matching field null.
                activity.updateVersion = activity.updateParams.get("versionId");
                DialogBuilder updateDialog = new DialogBuilder(activity);
                updateDialog.setMessage("发现新版本，建议立即更新使用");
                //设置相应的信息
                updateDialog.setNegativeButton("确定", new UpdateConfirmListener(this));
                updateDialog.setPositiveButton("取消", new UpdateCancelListener(this));
                updateDialog.create().show();
                break;
            case 107:
                Toast.makeText(activity, "网络连接超时", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
