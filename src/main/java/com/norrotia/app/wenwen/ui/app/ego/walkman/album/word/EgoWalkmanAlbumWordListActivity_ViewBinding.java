/*
 * Connects EgoWalkmanAlbumWordListActivity's annotated view fields to views found by id inside a
 * source view, and wires the choose-all checkbox to onCheckAllChange. The constructor must run
 * before the activity touches those fields. unbind undoes this once, nulling the fields and
 * detaching the checkbox listener.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.word;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoWalkmanAlbumWordListActivity_ViewBinding<T extends EgoWalkmanAlbumWordListActivity> implements Unbinder {
    protected T target;
    /**
     * Kept apart from the activity field so unbind can still detach the listener after that field
     * is nulled.
     */
    private View mChooseAllBtnView;

    @UiThread
    public EgoWalkmanAlbumWordListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted description names the field so a failed lookup can be reported against it.
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        View view = Utils.findRequiredView(source, R.id.m_choose_all_btn, "field 'mChooseAllBtn' and method 'onCheckAllChange'");
        target.mChooseAllBtn = Utils.castView(view, R.id.m_choose_all_btn, "field 'mChooseAllBtn'", AppCompatCheckBox.class);
        mChooseAllBtnView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckAllChange(p0, p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mRecyclerView = null;
        target.mNoContentTitle = null;
        target.mSwipeRefreshLayout = null;

        target.mChooseAllBtn = null;
        ((CompoundButton) mChooseAllBtnView).setOnCheckedChangeListener(null);
        mChooseAllBtnView = null;

        this.target = null;
    }
}
