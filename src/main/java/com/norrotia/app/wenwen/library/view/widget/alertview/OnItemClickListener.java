/*
 * Callback for an item click, given an untyped object and position.
 */
package com.norrotia.app.wenwen.library.view.widget.alertview;

public interface OnItemClickListener {
    public void onItemClick(Object o, int position);
}
