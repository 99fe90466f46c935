/*
 * Lets a sheet change its look while it slides: transformView adjusts the sheet view for a
 * progress value, and getDimAlpha gives the dim alpha.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.core;

import android.view.View;

public interface ViewTransformer {
    void transformView(float progress, float minSheetTranslation, float visibleSheetTranslation, BottomSheetLayout bottomSheetLayout, View sheetView);

    float getDimAlpha(float progress, float minSheetTranslation, float maxSheetTranslation, BottomSheetLayout bottomSheetLayout, View sheetView);
}
