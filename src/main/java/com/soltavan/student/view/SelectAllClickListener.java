/*
 * Toggles every item in PickerDialog's shared list. When allSelected is set it clears all items,
 * otherwise it selects all of them. It then flips the flag, swaps the select-all icon and
 * refreshes the adapter.
 */
package com.soltavan.student.view;

import android.view.View;

import com.soltavan.student.R;

class SelectAllClickListener implements View.OnClickListener {
    final PickerDialog dialog;

    SelectAllClickListener(PickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int i = 0;
        // With an empty list the loops do nothing, but the flag and the icon still toggle.
        if (PickerDialog.allSelected) {
            while (true) {
                int k = i;
                if (k >= PickerDialog.selectedTypes.size()) {
                    break;
                }
                PickerDialog.selectedTypes.get(k).setSelected(false);
                i = k + 1;
            }
            this.dialog.selectAllIcon.setImageResource(R.drawable.red_unselected);
            PickerDialog.allSelected = false;
        } else {
            while (true) {
                int k = i;
                if (k >= PickerDialog.selectedTypes.size()) {
                    break;
                }
                PickerDialog.selectedTypes.get(k).setSelected(true);
                i = k + 1;
            }
            PickerDialog.allSelected = true;
            this.dialog.selectAllIcon.setImageResource(R.drawable.red_selected);
        }
        // Without this call the rows keep showing their old states.
        this.dialog.adapter.notifyDataSetChanged();
    }
}
