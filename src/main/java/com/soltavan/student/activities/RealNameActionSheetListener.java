/*
 * Routes RealNameAuthenticationActivity's photo action sheet: index 0 calls takePhoto, every other
 * index calls pickImageFromGallery, and dismissing the sheet does nothing.
 */
package com.soltavan.student.activities;

import com.lee.actionsheet.ActionSheet;

class RealNameActionSheetListener implements ActionSheet.ActionSheetListener {
    RealNameActionSheetListener(RealNameAuthenticationActivity activity) {
        super();
        this.activity = activity;
    }

    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            activity.takePhoto();
        } else {
            activity.pickImageFromGallery();
        }
    }

    final RealNameAuthenticationActivity activity;
}
