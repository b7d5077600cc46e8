package com.soltavan.student.view;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final DialogBuilder host;
    final ThemedDialog dialog;

    PositiveClickListener(DialogBuilder dialogBuilder, ThemedDialog themedDialog) {
        this.host = dialogBuilder;
        this.dialog = themedDialog;
    }

    @Override
    public void onClick(View view) {
        // BUTTON_POSITIVE is the counterpart of the BUTTON_NEGATIVE sent by the negative button.
        this.host.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
