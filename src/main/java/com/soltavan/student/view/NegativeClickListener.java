/*
 * Click listener for the negative button of a ThemedDialog built by a DialogBuilder. Each click
 * reads the builder's negativeListener at click time and passes it the dialog itself.
 */
package com.soltavan.student.view;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
    final DialogBuilder host;
    final ThemedDialog dialog;

    NegativeClickListener(DialogBuilder dialogBuilder, ThemedDialog themedDialog) {
        this.host = dialogBuilder;
        this.dialog = themedDialog;
    }

    @Override
    public void onClick(View view) {
        // BUTTON_NEGATIVE lets the shared listener tell which button fired.
        this.host.negativeListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
