package com.norrotia.app.wenwen.library.view.widget.statusbar;

/**
 * ImmersionBar.hideBar 要隐藏的系统栏。
 */
public enum BarHide {
    /** 隐藏导航栏（手势划出后自动再隐藏） */
    FLAG_HIDE_NAVIGATION_BAR
}
