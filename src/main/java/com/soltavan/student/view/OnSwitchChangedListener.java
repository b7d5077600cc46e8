/*
 * Callback given a SwitchButton and its new on/off state.
 */
package com.soltavan.student.view;

public interface OnSwitchChangedListener {
    void onChanged(SwitchButton switchButton, Boolean toggleOn);
}
