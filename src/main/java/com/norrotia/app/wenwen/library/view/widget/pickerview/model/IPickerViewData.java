/*
 * Supplies the text a picker wheel shows for an item instead of toString().
 */
package com.norrotia.app.wenwen.library.view.widget.pickerview.model;

/**
 * 选择器中一项的显示文字。
 */
public interface IPickerViewData {

    String getPickerViewText();
}
