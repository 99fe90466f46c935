/*
 * Callback that receives the position of a clicked course item.
 */
package com.norrotia.app.wenwen.ui.app.mine.module.adapter;

public interface OnCourseItemClickListener {
    void onItemClick(int position);
}
