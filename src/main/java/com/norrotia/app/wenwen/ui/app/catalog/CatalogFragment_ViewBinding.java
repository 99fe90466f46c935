/*
 * Binds the fragment's six views by id into its fields and sends clicks on the grade chooser and
 * the search bar to CatalogFragment.onClick through debouncing listeners. The constructor must run
 * after the layout is inflated, since each lookup is required and fails on a missing or wrongly
 * typed view. unbind reverses this by nulling the fields and detaching both listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.catalog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public class CatalogFragment_ViewBinding<T extends CatalogFragment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listeners set here.
     */
    private View mChooseGradeView;
    private View mSearchBarView;
    @UiThread
    public CatalogFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.m_list_view, "field 'mListView'", ListView.class) ;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.m_recycle_view, "field 'mRecycleView'", RecyclerView.class);
        target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
        target.mGradeName = Utils.findRequiredViewAsType(source, R.id.m_grade_name, "field 'mGradeName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.m_choose_grade, "field 'mChooseGrade' and method 'onClick'");
        target.mChooseGrade = Utils.castView(view, R.id.m_choose_grade, "field 'mChooseGrade'", CardView.class);
        mChooseGradeView = view;
        // Debouncing drops rapid repeat taps, so a double tap does not open two grade dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_search_bar, "field 'mSearchBar' and method 'onClick'");
        target.mSearchBar = Utils.castView(view, R.id.m_search_bar, "field 'mSearchBar'", CardView.class);
        mSearchBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target serves as the bound flag and is cleared last, after the fields and listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mListView = null;
        target.mRecycleView = null;
        target.mBottomSheetLayout = null;
        target.mGradeName = null;
        target.mChooseGrade = null;
        target.mSearchBar = null;

        mChooseGradeView.setOnClickListener(null);
        mChooseGradeView = null;
        mSearchBarView.setOnClickListener(null);
        mSearchBarView = null;

        this.target = null;
    }
}
