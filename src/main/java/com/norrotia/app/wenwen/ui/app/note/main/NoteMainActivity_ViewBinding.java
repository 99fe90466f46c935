/*
 * Wires the views of a NoteMainActivity layout into the activity's fields and hooks up the search
 * bar click. The constructor looks up each required view from the source view and assigns it to
 * the target. unbind later nulls those fields and detaches the listener. It may run only once,
 * since a second call finds no target and throws.
 */
package com.norrotia.app.wenwen.ui.app.note.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;

public class NoteMainActivity_ViewBinding<T extends NoteMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so unbind can still remove the click listener after the
   * target's fields are cleared.
   */
  private View searchBarView;

  @UiThread
  public NoteMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_note_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_ev, "field 'mSearchContent'", EditText.class);
    View view;
    // The search bar is looked up as a plain View first because it is both a bound field and the
    // click source; the cast to CardView follows.
    view = Utils.findRequiredView(source, R.id.m_search_bar, "field 'mSearchBarView' and method 'onViewClicked'");
    target.mSearchBarView = Utils.castView(view, R.id.m_search_bar, "field 'mSearchBarView'", CardView.class);
    searchBarView = view;
    // Debounced, so rapid repeat taps forward a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.addBtn = Utils.findRequiredViewAsType(source, R.id.m_new_note_btn, "field 'addBtn'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mBottomSheetLayout = null;
    target.mRecyclerView = null;
    target.mSearchContent = null;
    target.mSearchBarView = null;
    target.addBtn = null;

    searchBarView.setOnClickListener(null);
    searchBarView = null;

    this.target = null;
  }
}
