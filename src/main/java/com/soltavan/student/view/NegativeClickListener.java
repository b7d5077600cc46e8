package com.soltavan.student.view;

import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final DialogBuilder host;
    final ThemedDialog item;

    NegativeClickListener(DialogBuilder dialogBuilder, ThemedDialog themedDialog) {
        this.host = dialogBuilder;
        this.item = themedDialog;
    }

    @Override
    public void onClick(View view) {
        // -2 equals DialogInterface.BUTTON_NEGATIVE, so the shared listener can tell which button
        // fired.
        this.host.negativeListener.onClick(this.item, -2);
    }
}
