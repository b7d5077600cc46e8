/*
 * Builds a ThemedDialog from one inflated layout with a title, a message, up to two buttons and an
 * optional custom view. The setters only store values, except that setting a message shows its
 * view and setting either button shows the divider; create() copies the stored values onto the
 * views, hides buttons with empty text and gives a lone button the single-button background. The
 * layout is inflated once in the constructor, so repeated create() calls reuse and re-parent the
 * same views, and visibility changes made earlier stay in effect.
 */
package com.soltavan.student.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltavan.student.R;

public class DialogBuilder {
    private Context context;
    private LinearLayout rootLayout;
    private TextView titleView;
    private TextView messageView;
    private Button negativeButton;
    private Button positiveButton;
    private LinearLayout customContainer;
    private View buttonDivider;

    private View customView;
    /**
     * Empty strings mean unset: create() hides a button whose text is empty.
     */
    private String title = "";
    private String message = "";
    private String positiveText = "";
    private String negativeText = "";
    /**
     * Package-visible; create() wraps each listener in a click listener built with this builder
     * and the dialog, and only when the listener is non-null.
     */
    DialogInterface.OnClickListener positiveListener = null;
    DialogInterface.OnClickListener negativeListener = null;

    public DialogBuilder(Context context) {
        this.context = context;
        rootLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.layout_dialog_material, null);
        titleView = (TextView) rootLayout.findViewById(R.id.dialog_title);
        messageView = (TextView) rootLayout.findViewById(R.id.dialog_message);
        negativeButton = (Button) rootLayout.findViewById(R.id.dialog_negative_button);
        positiveButton = (Button) rootLayout.findViewById(R.id.dialog_positive_button);
        customContainer = (LinearLayout) rootLayout.findViewById(R.id.dialog_custom);
        buttonDivider = rootLayout.findViewById(R.id.button_spacer);
    }

    @SuppressLint("InflateParams")
    public ThemedDialog create() {
        LayoutInflater themedInflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ThemedDialog dialog = new ThemedDialog(context, R.style.ThemedDialog);
        // A repeated create() first takes the one root layout out of the earlier dialog.
        if (rootLayout.getParent() != null) {
            ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
        }
        dialog.addContentView(rootLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView.setText(title);

        // With only one button present it gets the single-button background; with both, each keeps
        // its layout background.
        if (!negativeText.equals("")) {
            negativeButton.setText(negativeText);
            if (negativeListener != null) {
                negativeButton.setOnClickListener(new NegativeClickListener(this, dialog));
            }
            if (positiveText.equals("")) {
                negativeButton.setBackgroundResource(R.drawable.dialog_button_single);
            }
        } else {
            negativeButton.setVisibility(View.GONE);
        }

        if (!positiveText.equals("")) {
            positiveButton.setText(positiveText);
            if (positiveListener != null) {
                positiveButton.setOnClickListener(new PositiveClickListener(this, dialog));
            }
            if (negativeText.equals("")) {
                positiveButton.setBackgroundResource(R.drawable.dialog_button_single);
            }
        } else {
            positiveButton.setVisibility(View.GONE);
        }

        // message starts as an empty string and is null only after setMessage(null), which leaves
        // the view's earlier text in place.
        if (message != null) {
            messageView.setText(message);
        }

        if (customView != null) {
            // Removes an earlier custom view so a repeated create() holds only the latest one.
            customContainer.removeAllViews();
            customContainer.addView(customView);
        }

        dialog.setContentView(rootLayout);
        return dialog;

    }


    public DialogBuilder setCustomView(View customView) {
        this.customView = customView;
        return this;
    }


    /**
     * Shows the message view on the shared layout immediately, not at create() time.
     */
    public DialogBuilder setMessage(String message) {
        this.message = message;
        this.messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Returns this for chaining; the divider is shown as soon as either button is set, even if its
     * text is empty.
     */
    public DialogBuilder setPositiveButton(
            String positiveText,
            DialogInterface.OnClickListener listener
    ) {
        this.buttonDivider.setVisibility(View.VISIBLE);
        this.positiveText = positiveText;
        this.positiveListener = listener;
        return this;
    }

    public DialogBuilder setNegativeButton(
            String negativeText,
            DialogInterface.OnClickListener listener
    ) {
        this.buttonDivider.setVisibility(View.VISIBLE);
        this.negativeText = negativeText;
        this.negativeListener = listener;
        return this;
    }

}
