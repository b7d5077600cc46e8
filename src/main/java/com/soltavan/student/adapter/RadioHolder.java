/*
 * Holds the radio button of one RadioListAdapter row for reuse.
 */
package com.soltavan.student.adapter;

import android.widget.RadioButton;

class RadioHolder {
    final RadioListAdapter adapter;
    RadioButton radio;

    RadioHolder(RadioListAdapter adapter) { this.adapter = adapter; }
}
