/*
 * Subclass of SwitchView that adds no behavior. Each constructor passes its arguments through
 * unchanged, so a layout can use it as its own tag and get the same switch behavior.
 */
package com.norrotia.app.wenwen.library.view.widget.switchview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 布局中使用的开关（键盘/字母输入切换），行为同 {@link SwitchView}。
 */
public class SwitchView2 extends SwitchView {

    public SwitchView2(Context context) {
        super(context);
    }

    public SwitchView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
