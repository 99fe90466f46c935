/*
 * Callback given the BottomSheetLayout whose sheet was dismissed.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.core;

public interface OnSheetDismissedListener {
  void onDismissed(BottomSheetLayout bottomSheetLayout);
}
