/*
 * Contract for a fragment shown as a bottom sheet: shown into a container through a manager or an
 * open transaction, dismissed with or without state loss, and supplying a ViewTransformer.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.commons;

import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.ViewTransformer;

public interface BottomSheetFragmentInterface {
    void show(FragmentManager manager, @IdRes int containerId);

    int show(FragmentTransaction transaction, @IdRes int containerId);

    public void dismiss();

    public void dismissAllowingStateLoss();

    public ViewTransformer getViewTransformer();
}
