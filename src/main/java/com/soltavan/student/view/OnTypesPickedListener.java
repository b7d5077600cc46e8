/*
 * Callback that receives the texts of the items picked in a list.
 */
package com.soltavan.student.view;

import java.util.List;

public interface OnTypesPickedListener {
    void onTypesPicked(List<String> items);
}
