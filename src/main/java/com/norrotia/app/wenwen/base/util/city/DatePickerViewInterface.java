/*
 * Callback that receives the chosen date and the format the picker used for it.
 */
package com.norrotia.app.wenwen.base.util.city;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间选择视图事件回调
 */
public interface DatePickerViewInterface {

    void onTimeSelect(Date timeString, SimpleDateFormat dataFormat);
}
