/*
 * Connects the six view fields of EgoWalkmanAlbumListSelectActivity to views found under a source
 * view, and clears them again on unbind. The constructor looks up each id with
 * Utils.findRequiredViewAsType, which fails when a view is missing or has the wrong type, and
 * names the field in its message. unbind nulls every field and then the target itself, so a second
 * call throws IllegalStateException.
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
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoWalkmanAlbumListSelectActivity_ViewBinding<T extends EgoWalkmanAlbumListSelectActivity> implements Unbinder {
  /**
   * This is non-null from construction until unbind, and unbind uses it to tell whether the
   * bindings were already cleared.
   */
  protected T target;

  @UiThread
  public EgoWalkmanAlbumListSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mAddAlbumBtn = Utils.findRequiredViewAsType(source, R.id.m_add_album_btn, "field 'mAddAlbumBtn'", AppCompatImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mAddAlbumBtn = null;

    this.target = null;
  }
}
