// Stand-in for the action sheet library, which no registry serves: a dialog at the bottom of the
// screen with one button per item and a cancel button.
package com.lee.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

public class ActionSheet {
    private boolean cancelled = true;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String cancelTitle = "取消";
        private String[] titles = {};
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            this.titles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        private Button button(String title, LinearLayout parent) {
            Button b = new Button(context);
            b.setText(title);
            parent.addView(b, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return b;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            Dialog dialog = new Dialog(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < titles.length; i++) {
                int index = i;
                button(titles[i], list).setOnClickListener(v -> {
                    sheet.cancelled = false;
                    if (listener != null) listener.onOtherButtonClick(sheet, index);
                    dialog.dismiss();
                });
            }
            button(cancelTitle, list).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(list);
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.setOnDismissListener(d -> {
                if (listener != null) listener.onDismiss(sheet, sheet.cancelled);
            });
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            return sheet;
        }
    }
}
