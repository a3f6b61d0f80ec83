package com.lorriro.tiku.custom.view;

import android.view.View;

/**
 * Receives click and delete events for the item at the given position.
 */
public interface OnItemActionListener {
    void onItemClick(View view, int position);
    void onItemDelete(int position);
}
