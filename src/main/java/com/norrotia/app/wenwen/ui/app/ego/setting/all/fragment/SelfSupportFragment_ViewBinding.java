/*
 * Binds a SelfSupportFragment to its inflated layout through Butter Knife. The constructor looks
 * up each required view by resource ID and stores it in the fragment's fields. It routes clicks on
 * the publish-set button and the data layout to the fragment's onViewClicked. unbind undoes all of
 * this and must be called at most once after construction.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class SelfSupportFragment_ViewBinding<T extends SelfSupportFragment> implements Unbinder {
    /**
     * Fragment whose fields are filled in; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    protected T target;

    /**
     * The binding keeps its own reference so unbind can still remove the listener after it has
     * cleared the fragment's field.
     */
    private View mPubSetBtnView;

    private View mBottomSheetLayoutView;

    @UiThread
    public SelfSupportFragment_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if source has no view with this ID, so a layout missing any
        // bound view fails here rather than later on a null field.
        view = Utils.findRequiredView(source, R.id.m_pub_set_btn, "field 'mPubSetBtn' and method 'onViewClicked'");
        target.mPubSetBtn = Utils.castView(view, R.id.m_pub_set_btn, "field 'mPubSetBtn'", Button.class);
        mPubSetBtnView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_data_layout, "field 'mBottomSheetLayout' and method 'onViewClicked'");
        target.mBottomSheetLayout = view;
        mBottomSheetLayoutView = view;
        // Both clickable views share onViewClicked, so the fragment must tell them apart by the
        // view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mStageRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_stage_recycler_view, "field 'mStageRecyclerView'", RecyclerView.class);
        target.mDataRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_data_recycler_view, "field 'mDataRecyclerView'", RecyclerView.class);
        target.mNoContentLayout = Utils.findRequiredViewAsType(source, R.id.m_no_content_layout, "field 'mNoContentLayout'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Without this check a second unbind would fail further down on the already nulled view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPubSetBtn = null;
        target.mBottomSheetLayout = null;
        target.mRecyclerView = null;
        target.mStageRecyclerView = null;
        target.mDataRecyclerView = null;
        target.mNoContentLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mNoContentTitle = null;

        mPubSetBtnView.setOnClickListener(null);
        mPubSetBtnView = null;
        mBottomSheetLayoutView.setOnClickListener(null);
        mBottomSheetLayoutView = null;

        this.target = null;
    }
}
