/*
 * Binds the friend activity's view fields to views found under the given root view. It wires the
 * invite button to onViewClicked through a DebouncingOnClickListener, which drops taps that arrive
 * in quick succession. unbind clears the same fields and detaches the listener. It may run only
 * once per binding; a second call throws IllegalStateException.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public class FriendActivity_ViewBinding<T extends FriendActivity> implements Unbinder {
  protected T target;

  /**
   * The invite button is kept so that unbind can remove its click listener; the other views are
   * reached only through the target's fields.
   */
  private View inviteBtnView;

  @UiThread
  public FriendActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing from source or the
    // view has a different type.
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSearchText = Utils.findRequiredViewAsType(source, R.id.m_search_text, "field 'mSearchText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    
    View view;
    // The required-view lookup fails the same way here, its message naming the onViewClicked
    // method instead of a field.
    view = Utils.findRequiredView(source, R.id.m_invite_btn, "method 'onViewClicked'");
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails fast instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBottomSheetLayout = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mSearchText = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mNoContentTitle = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // callback into the activity.
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;

    // Clearing the target last is what makes any later unbind call throw.
    this.target = null;
  }
}
