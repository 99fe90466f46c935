/*
 * Callback that receives one chosen option string and the OptionsPickerView it came from.
 */
package com.norrotia.app.wenwen.base.util.city;

import com.norrotia.app.wenwen.library.view.widget.pickerview.OptionsPickerView;

/**
 * 文字选择视图事件回调
 */
public interface TextPickerViewInterface {

    void onOptionsSelect(String options1, OptionsPickerView optionsPickerView);
}
