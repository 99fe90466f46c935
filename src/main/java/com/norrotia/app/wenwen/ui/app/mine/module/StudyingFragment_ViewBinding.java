/*
 * Connects a StudyingFragment to its layout. The constructor looks up four views by id under the
 * given root view and stores them in the fragment's fields, and unbind later clears those fields.
 * Construction must come before unbind, and unbind works only once per instance.
 */
package com.norrotia.app.wenwen.ui.app.mine.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class StudyingFragment_ViewBinding<T extends StudyingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StudyingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing under source or the view has another type, and the
    // quoted text names the field in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    target.mNoContentLayout = Utils.findRequiredViewAsType(source, R.id.m_no_content_layout, "field 'mNoContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end, so a second unbind reaches this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mNoContentLayout = null;

    this.target = null;
  }
}
