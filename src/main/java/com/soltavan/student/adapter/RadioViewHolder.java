/*
 * Holds the radio button of one RadioOptionAdapter row so rebinding skips lookups.
 */
package com.soltavan.student.adapter;

import android.widget.RadioButton;

class RadioViewHolder {
    final RadioOptionAdapter adapter;
    RadioButton radio;
    RadioViewHolder(RadioOptionAdapter adapter) { this.adapter = adapter; }
}
