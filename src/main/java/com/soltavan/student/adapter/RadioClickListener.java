/*
 * Keeps RadioOptionAdapter to one checked option. A click sets every known position to false,
 * stores the clicked radio's checked state under its position, and redraws the list so getView
 * applies the new map.
 */
package com.soltavan.student.adapter;

import android.view.View;

class RadioClickListener implements View.OnClickListener {
    final RadioOptionAdapter adapter;
    final int position;
    final RadioViewHolder holder;
    RadioClickListener(RadioOptionAdapter adapter, int position, RadioViewHolder holder) { 
    	this.adapter = adapter; 
    	this.position = position; 
    	this.holder = holder; 
    }
    public void onClick(View v) {
        for (String key : adapter.checkedStates.keySet()) {
            adapter.checkedStates.put(key, false);
        }
        adapter.checkedStates.put(String.valueOf(position),holder.radio.isChecked());
        adapter.notifyDataSetChanged();
    }
}
