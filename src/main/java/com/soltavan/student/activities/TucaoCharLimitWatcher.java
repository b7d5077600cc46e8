/*
 * Enforces the 200-character limit on ReleaseTucaoActivity's content field and keeps a
 * remaining-count label current. For each edit Android calls beforeTextChanged, onTextChanged and
 * afterTextChanged in that order. So lastText is set in the first call before afterTextChanged
 * reads its length.
 */
package com.soltavan.student.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class TucaoCharLimitWatcher implements TextWatcher {

    private CharSequence lastText;
    private int selectionStart;
    private int selectionEnd;
    final ReleaseTucaoActivity activity;
    private final int maxLength;

    TucaoCharLimitWatcher(ReleaseTucaoActivity activity) {
        this.activity = activity;
        this.maxLength = 200;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.selectionStart = this.activity.contentEdit.getSelectionStart();
        this.selectionEnd = this.activity.contentEdit.getSelectionEnd();
        // over the limit: drop the character just typed and keep the cursor in place
        if (this.lastText.length() > this.maxLength) {
            Toast.makeText(this.activity.getApplicationContext(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
            editable.delete(this.selectionStart - 1, this.selectionEnd);
            int cursor = this.selectionStart;
            // Resetting the text moves the cursor, so it is put back at the saved selection start.
            this.activity.contentEdit.setText(editable);
            this.activity.contentEdit.setSelection(cursor);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        this.lastText = text;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // With 195 characters typed the label shows 5 remaining.
        this.activity.counterText.setText("还能输入" + (this.maxLength - text.length()) + "字符");
    }

}
