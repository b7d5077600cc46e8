/*
 * A plain Dialog whose only addition is a constructor taking a theme resource.
 */
package com.soltavan.student.view;

import android.app.Dialog;
import android.content.Context;

public class ThemedDialog extends Dialog {
    public ThemedDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

}
