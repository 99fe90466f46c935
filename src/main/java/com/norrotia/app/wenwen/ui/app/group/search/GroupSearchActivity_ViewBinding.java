/*
 * Wires GroupSearchActivity's annotated fields to the views in a given layout and connects the
 * search box's editor action to onSearchKeyClick. The constructor looks up each view by ID and
 * casts it to the field's type. unbind reverses this by nulling every field and detaching the
 * listener; it is meant to run once, after which the binding holds no target.
 */
package com.norrotia.app.wenwen.ui.app.group.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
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

public class GroupSearchActivity_ViewBinding<T extends GroupSearchActivity> implements Unbinder{
    protected T target;

    /**
     * Kept so that unbind can remove the editor-action listener from the same view it was set on.
     */
    private View view2131755440;

    @UiThread
    public GroupSearchActivity_ViewBinding(final T target, View source){
        this.target = target;

        View view;
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        // The search box is fetched as a plain View first, so the same reference serves both as
        // the typed field and as the holder of the listener.
        view = Utils.findRequiredView(source, R.id.m_search_text, "field 'mSearchText' and method 'onSearchKeyClick'");
        target.mSearchText = Utils.castView(view, R.id.m_search_text, "field 'mSearchText'", ClearEditText.class);
        view2131755440 = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2){
                return target.onSearchKeyClick(p0, p1, p2);
            }
        });
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.m_search_layout, "field 'mSearchLayout'", PercentRelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind(){
        T target = this.target;
        // A second call fails here, because the first unbind already cleared target.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mSearchText = null;
        target.mSearchLayout = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;
        target.mSwipeRefreshLayout = null;

        ((TextView) view2131755440).setOnEditorActionListener(null);
        view2131755440 = null;

        this.target = null;
    }
}
