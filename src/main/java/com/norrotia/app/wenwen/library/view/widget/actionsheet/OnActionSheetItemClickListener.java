/*
 * Receives the sheet and the tapped row's position when an action-sheet row is clicked.
 */
package com.norrotia.app.wenwen.library.view.widget.actionsheet;

import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public interface OnActionSheetItemClickListener {
	void onItemClick(BottomSheetLayout mBottomSheetLayout, int position);
}
