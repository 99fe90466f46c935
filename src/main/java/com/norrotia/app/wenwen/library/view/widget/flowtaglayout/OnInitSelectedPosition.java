/*
 * Callback the tag layout uses to ask, per position, whether that tag starts selected.
 */
package com.norrotia.app.wenwen.library.view.widget.flowtaglayout;

/**
 * 由 FlowTagLayout 的适配器实现：加载标签时询问哪些位置初始为选中状态。
 */
public interface OnInitSelectedPosition {

    boolean isSelectedPosition(int position);
}
