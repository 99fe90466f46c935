/*
 * Connects the activity's annotated view fields to the views in its layout and wires the add-album
 * button to onViewClicked. The constructor looks up each view by its ID and fails if a required
 * view is missing or has the wrong type. unbind reverses this by clearing the fields and the
 * button's listener. It can run once: after it clears target, a second call throws
 * IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.album.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoWalkmanAlbumListComplexActivity_ViewBinding<T extends EgoWalkmanAlbumListComplexActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the add-album button so unbind can remove its click listener.
   */
  private View view2131755422;

  @UiThread
  public EgoWalkmanAlbumListComplexActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.m_add_album_btn, "field 'mAddAlbumBtn' and method 'onViewClicked'");
    target.mAddAlbumBtn = Utils.castView(view, R.id.m_add_album_btn, "field 'mAddAlbumBtn'", AppCompatImageButton.class);
    view2131755422 = view;
    // The debouncing listener filters repeated clicks before it forwards to onViewClicked.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mAddAlbumBtn = null;

    // Removing the listener drops its reference to the activity.
    view2131755422.setOnClickListener(null);
    view2131755422 = null;

    this.target = null;
  }
}
