/*
 * Connects SchoolActivity's view fields and its search-text handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id, assigns it to the
 * target, and wraps onSearchTextChange in a TextWatcher on the search field. unbind clears those
 * fields, removes the watcher and drops the target. A second unbind call throws.
 */
package com.norrotia.app.wenwen.ui.app.mine.locationschool.fragment;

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
import com.norrotia.app.wenwen.library.view.widget.edittext.ClearEditText;

public class SchoolActivity_ViewBinding<T extends SchoolActivity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is also the already-unbound check.
   */
  protected T target;

  /**
   * The search view and its watcher are kept so unbind can remove exactly the listener added here.
   */
  private View mSearchTextView;
  private TextWatcher mSearchTextWatcher;

  @UiThread
  public SchoolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing or of another type. The
    // description string names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView
        .class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'",
        RecyclerView.class);
    target.mNoContentTitle = Utils.findRequiredViewAsType(source, R.id.m_no_content_title, "field " +
        "'mNoContentTitle'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field " +
        "'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // One lookup of the search view serves both the mSearchText field and the text-change method.
    view = Utils.findRequiredView(source, R.id.m_search_text, "field 'mSearchText' and method " +
        "'onSearchTextChange'");
    target.mSearchText = Utils.castView(view, R.id.m_search_text, "field 'mSearchText'", ClearEditText.class);
    mSearchTextView = view;
    // Only onTextChanged forwards to the activity, matching the TEXT_CHANGED callback the activity
    // asked for.
    mSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
        target.onSearchTextChange(p1, p2, p3, p4);
      }

      @Override
      public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
      }

      @Override
      public void afterTextChanged(Editable p1) {
      }
    };
    ((TextView) view).addTextChangedListener(mSearchTextWatcher);
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.m_search_layout, "field 'mSearchLayout'",
        PercentRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mNoContentTitle = null;
    target.mSwipeRefreshLayout = null;
    target.mSearchText = null;
    target.mSearchLayout = null;

    ((TextView) mSearchTextView).removeTextChangedListener(mSearchTextWatcher);
    mSearchTextWatcher = null;
    mSearchTextView = null;

    // Dropping the target makes any later unbind call throw.
    this.target = null;
  }
}
