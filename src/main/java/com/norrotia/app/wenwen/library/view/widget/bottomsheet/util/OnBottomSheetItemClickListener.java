/*
 * Receives row clicks from BottomsheetAdapter with the sheet layout and the clicked row's adapter
 * position.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.util;

import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public interface OnBottomSheetItemClickListener {
    public void onItemClick(BottomSheetLayout bottomsheet, int position);
}
