/*
 * Callback that receives three chosen option strings and the OptionsPickerView they came from.
 */
package com.norrotia.app.wenwen.base.util.city;

import com.norrotia.app.wenwen.library.view.widget.pickerview.OptionsPickerView;

/**
 * 城市选择视图事件回调
 */
public interface CityPickerViewInterface {

    void onOptionsSelect(String options1, String options2, String options3, OptionsPickerView optionsPickerView);
}
