package com.soltavan.student.view;

import android.view.View;

class PositiveClickListener implements View.OnClickListener {
    final DialogBuilder host;
    final ThemedDialog item;

    PositiveClickListener(DialogBuilder dialogBuilder, ThemedDialog themedDialog) {
        this.host = dialogBuilder;
        this.item = themedDialog;
    }

    @Override
    public void onClick(View view) {
        // -1 equals DialogInterface.BUTTON_POSITIVE, the counterpart of the -2 sent by the
        // negative button.
        this.host.positiveListener.onClick(this.item, -1);
    }
}
