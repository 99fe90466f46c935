/*
 * Ties the activity's annotated fields to views in its layout, and routes taps on the move and
 * delete buttons to its move and delete methods. Each required lookup throws, naming the field, if
 * the view is missing or has the wrong type. Clicks go through ButterKnife's debouncing listener,
 * so a burst of taps invokes the method once. unbind detaches the listeners and clears every
 * reference it set.
 */
package com.norrotia.app.wenwen.ui.app.note.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class NoteEditActivity_ViewBinding<T extends NoteEditActivity> implements Unbinder {

  protected T target;

  /**
   * Keeps the move button's view so unbind can remove its listener.
   */
  private View view2131755686;

  private View view2131755687;


  @UiThread
  public NoteEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title,
        "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'",
        Toolbar.class);
    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.main_note_recycle_view, "field 'mRecyclerView'",
            RecyclerView.class);
    // One lookup serves both the field and the click method, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.move, "field 'mMoveButton' and method 'move'");
    target.mMoveButton = Utils.castView(view, R.id.move, "field 'mMoveButton'", RadioButton.class);
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.move(p0);
      }
    });
    // The same local variable is reused for the delete button.
    view = Utils
        .findRequiredView(source, R.id.delete, "field 'mDeleteButton' and method 'delete'");
    target.mDeleteButton = Utils.castView(view, R.id.delete, "field 'mDeleteButton'", RadioButton.class);
    view2131755687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete(p0);
      }
    });
  }


  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mMoveButton = null;
    target.mDeleteButton = null;

    // Clears the listeners before dropping the views, so the buttons no longer reach the activity
    // through them.
    view2131755686.setOnClickListener(null);
    view2131755686 = null;
    view2131755687.setOnClickListener(null);
    view2131755687 = null;

    this.target = null;
  }
}
