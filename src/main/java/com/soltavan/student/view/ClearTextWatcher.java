/*
 * Text watcher that reads ClearEditText's focused field, so while the field is unfocused, text
 * changes leave the icon as it is.
 */
package com.soltavan.student.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon while the focused field holds text.
 */
class ClearTextWatcher implements TextWatcher {
    final ClearEditText editText;

    ClearTextWatcher(ClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (editText.focused) {
            // Emptying the field hides the icon again.
            editText.setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
