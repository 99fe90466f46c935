/*
 * Binds a UserJiaoCaiFragment to its layout through Butter Knife. The constructor fills the list,
 * refresh layout and no-content title fields from source by resource ID, and throws if any is
 * missing. unbind nulls those fields; because it has no click listeners, it has nothing else to
 * detach.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class UserJiaoCaiFragment_ViewBinding<T extends UserJiaoCaiFragment> implements Unbinder {
    protected T target;


    @UiThread
    public UserJiaoCaiFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mLearnedRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_learned_recyclerview, "field 'mLearnedRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLearnedRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mNoContentTitle = null;


        this.target = null;
    }
}
