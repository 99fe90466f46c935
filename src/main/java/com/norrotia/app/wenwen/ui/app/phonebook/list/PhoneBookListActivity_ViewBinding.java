/*
 * Binds the phone-book activity's view fields to the views found by id under the given root, and
 * wires the search text field so each text change reaches the activity's onSearchTextChange. The
 * constructor fills the target's fields and registers a watcher. It keeps the watcher and the
 * search view in its own fields so that unbind can detach exactly that listener. unbind clears
 * everything it set and can run only once, because a second call finds target already null and
 * throws.
 */
package com.norrotia.app.wenwen.ui.app.phonebook.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class PhoneBookListActivity_ViewBinding<T extends PhoneBookListActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener from the same view it was added to.
   */
  private View mSearchTextView;

  private TextWatcher mSearchTextWatcher;

  @UiThread
  public PhoneBookListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field 'mNoContentTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.m_search_layout, "field 'mSearchLayout'", PercentRelativeLayout.class);
    // The description string names the bound method and is used in the error raised when the id is
    // absent from the layout.
    View view = Utils.findRequiredView(source, R.id.m_search_text, "method 'onSearchTextChange'");
    mSearchTextView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    mSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearchTextChange(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(mSearchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mSearchLayout = null;

    ((TextView) mSearchTextView).removeTextChangedListener(mSearchTextWatcher);
    mSearchTextWatcher = null;
    mSearchTextView = null;

    this.target = null;
  }
}
