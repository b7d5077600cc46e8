/*
 * Enforces a 200-character limit on the roast input and keeps the remaining-count label current.
 * beforeTextChanged saves the text, onTextChanged updates the label, and afterTextChanged trims
 * the input when the saved text is over the limit.
 */
package com.soltavan.student.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

class TextLengthWatcher implements TextWatcher{

    final EvaluationRoastActivity activity;
    /**
     * Assigned in beforeTextChanged, which Android calls before afterTextChanged for each edit.
     */
    private CharSequence previousText;
    private final int maxLength;
    private int selectionStart;
    private int selectionEnd;

    TextLengthWatcher(EvaluationRoastActivity activity) {
        this.activity = activity;
        maxLength = 200;
    }

    @Override
    public void afterTextChanged(Editable s) {
        selectionStart = activity.contentInput.getSelectionStart();
        selectionEnd = activity.contentInput.getSelectionEnd();
        if(previousText.length() > maxLength) {
            Toast.makeText(activity.getApplicationContext(), "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
            // Deletes the character before the cursor, or the selected range, then resets the text
            // and restores the cursor to the old start.
            s.delete(selectionStart - 1, selectionEnd);
            int tempSelection = selectionStart;
            activity.contentInput.setText(s);
            activity.contentInput.setSelection(tempSelection);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        previousText = s;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Example: with 150 characters the label shows 50; past the limit the number goes
        // negative.
        activity.countView.setText("还能输入" + (maxLength-s.length()) + "字符");
    }
}
