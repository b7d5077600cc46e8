/*
 * Callback that receives the single string chosen from a list.
 */
package com.soltavan.student.view;

public interface OnChoiceSelectedListener {

    void onChoiceSelected(String item);
}
