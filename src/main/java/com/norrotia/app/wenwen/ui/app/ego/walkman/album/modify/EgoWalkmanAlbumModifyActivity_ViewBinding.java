/*
 * Binds six views of the album edit screen onto the activity and routes clicks on the rename and
 * move layouts to onViewClicked. The constructor finds each required view by id, storing typed
 * fields on target and keeping the two button layouts locally. unbind nulls the fields, detaches
 * both click listeners and clears target; a second call throws.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoWalkmanAlbumModifyActivity_ViewBinding<T extends EgoWalkmanAlbumModifyActivity> implements Unbinder {
    protected T target;

    /**
     * The button layouts are kept so unbind can remove the listeners that hold a reference to
     * target.
     */
    private View mRenameBtnLayout;
    private View mMoveBtnLayout;
    @UiThread
    public EgoWalkmanAlbumModifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAlbumName = Utils.findRequiredViewAsType(source, R.id.m_album_name, "field 'mAlbumName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.m_rename_btn_layout, "method 'onViewClicked'");
        mRenameBtnLayout = view;
        // ButterKnife's DebouncingOnClickListener drops another click arriving in the same
        // main-thread frame, so a double tap does not open two dialogs or routes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_move_btn_layout, "method 'onViewClicked'");
        mMoveBtnLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, so calling unbind twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mAlbumName = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;
        target.mSwipeRefreshLayout = null;

        // Removing the listeners stops later clicks from reaching an activity whose views were
        // released.
        mRenameBtnLayout.setOnClickListener(null);
        mRenameBtnLayout = null;
        mMoveBtnLayout.setOnClickListener(null);
        mMoveBtnLayout = null;

        this.target = null;
    }
}
