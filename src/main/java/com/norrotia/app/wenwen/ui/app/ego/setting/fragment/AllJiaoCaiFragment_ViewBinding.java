/*
 * Binds an AllJiaoCaiFragment to its layout through Butter Knife. The constructor looks up each
 * required view by ID and fills the fragment's fields. It sends clicks on three views (publish-set
 * button, data layout, no-content button) to the fragment's single onViewClicked. unbind clears
 * the fields, detaches the three listeners and drops the target, and may run only once.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.fragment;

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

public class AllJiaoCaiFragment_ViewBinding<T extends AllJiaoCaiFragment> implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    private View mPubSetBtnView;

    private View mBottomSheetLayoutView;

    /**
     * The no-content button has no field on the fragment, so this reference is the only way unbind
     * can reach it to detach its listener.
     */
    private View mNoContentBtnView;

    @UiThread
    public AllJiaoCaiFragment_ViewBinding(T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the ID is missing from source, so every view bound below
        // must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.m_pub_set_btn, "field 'mPubSetBtn' and method 'onViewClicked'");
        target.mPubSetBtn = Utils.castView(view, R.id.m_pub_set_btn, "field 'mPubSetBtn'", Button.class);
        mPubSetBtnView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so rapid taps invoke onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_data_layout, "field 'mBottomSheetLayout' and method 'onViewClicked'");
        target.mBottomSheetLayout = view;
        mBottomSheetLayoutView = view;
        // All three click targets share onViewClicked, so the fragment must distinguish them by
        // the view passed in.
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
        // This view is bound only for its click handler and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.m_no_content_btn, "method 'onViewClicked'");
        mNoContentBtnView = view;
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
        // Guards against a second unbind, which would otherwise fail on the nulled view references
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPubSetBtn = null;
        target.mBottomSheetLayout = null;
        target.mRecyclerView = null;
        target.mStageRecyclerView = null;
        target.mDataRecyclerView = null;
        target.mNoContentLayout = null;
        target.mSwipeRefreshLayout = null;
        target.mNoContentTitle = null;

        // Listeners are removed through the binding's own references because the fragment's fields
        // were just cleared.
        mPubSetBtnView.setOnClickListener(null);
        mPubSetBtnView = null;
        mBottomSheetLayoutView.setOnClickListener(null);
        mBottomSheetLayoutView = null;
        mNoContentBtnView.setOnClickListener(null);
        mNoContentBtnView = null;

        this.target = null;
    }
}
