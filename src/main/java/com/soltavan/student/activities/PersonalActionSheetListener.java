/*
 * Sends PersonalActivity's photo action sheet to its photoPicker: button index 0 takes a photo,
 * and every other index picks from the gallery.
 */
package com.soltavan.student.activities;

import com.lee.actionsheet.ActionSheet;

class PersonalActionSheetListener implements ActionSheet.ActionSheetListener {
    PersonalActionSheetListener(PersonalActivity activity) {
        super();
        this.activity = activity;
    }

    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
    }

    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        if (index == 0) {
            // The camera path gets userId, which PersonalGotyeDelegate also combines with the
            // picker's capture time to build the avatar file path.
            activity.photoPicker.takePhoto(activity.userId);
        } else {
            activity.photoPicker.pickFromGallery();
        }
    }

    final PersonalActivity activity;
}
