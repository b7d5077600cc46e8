/*
 * Makes RadioListAdapter rows act as a single choice. A click clears every stored check state,
 * turns off the default auto check, records this row's current radio state under its position, and
 * redraws the list.
 */
package com.soltavan.student.adapter;

import android.view.View;

class CheckClickListener implements View.OnClickListener {
    final RadioListAdapter adapter;
    final int position;
    final RadioHolder holder;

    CheckClickListener(RadioListAdapter adapter, int position, RadioHolder holder) { this.adapter = adapter; this.position = position; this.holder = holder; }

    public void onClick(View v) {
        for (String key : adapter.checkStates.keySet()) {
            adapter.checkStates.put(key, false);
        }
        adapter.autoCheckDefault = false;
        adapter.checkStates.put(String.valueOf(position), holder.radio.isChecked());
        adapter.notifyDataSetChanged();
    }
}
