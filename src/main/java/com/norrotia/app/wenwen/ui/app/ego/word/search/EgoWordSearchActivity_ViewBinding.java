/*
 * Binds the search screen's four views to fields on the activity and forwards the search box's
 * editor actions to onSearchKeyClick. The boolean returned by onSearchKeyClick becomes the
 * listener's "handled" result. unbind clears the fields and the listener, and it can run only
 * once.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.edittext.ClearEditText;

public class EgoWordSearchActivity_ViewBinding<T extends EgoWordSearchActivity> implements Unbinder {
    protected T target;

    /**
     * The search box is kept so that unbind can remove its editor listener.
     */
    private View searchTextView;

    @UiThread
    public EgoWordSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.m_search_text, "field 'mSearchText' and method 'onSearchKeyClick'");
        target.mSearchText = Utils.castView(view, R.id.m_search_text, "field 'mSearchText'", ClearEditText.class);
        searchTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                // The returned flag tells the input method whether the action was consumed.
                return target.onSearchKeyClick(p0, p1, p2);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is set to null at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSearchText = null;
        target.mToolbar = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        ((TextView) searchTextView).setOnEditorActionListener(null);
        // Dropping the listener and the view reference leaves the binding holding nothing from the
        // activity.
        searchTextView = null;

        this.target = null;
    }
}
