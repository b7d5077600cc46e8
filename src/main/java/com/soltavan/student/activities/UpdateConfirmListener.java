/*
 * Handles the confirm choice of the update dialog. It starts UpdateService with the download URL
 * and version id that UpdateHandler stored on MainActivity.
 */
package com.soltavan.student.activities;

import android.content.DialogInterface;
import android.content.Intent;

import com.soltavan.student.service.UpdateService;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

    final UpdateHandler handler;

    UpdateConfirmListener(UpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //获取更新地址，后台进行更新
        Intent updateIntent = new Intent(handler.activity, UpdateService.class);
        // These fields are set in UpdateHandler's case 100 before the dialog is shown, so they
        // hold the values of the latest update reply.
        updateIntent.putExtra("updateURL", handler.activity.updateUrl);
        updateIntent.putExtra("versionId", handler.activity.updateVersion);
        handler.activity.startService(updateIntent);
        dialog.dismiss();
    }
}
