/*
 * Connects the activity's annotated view fields to the views found in the given source view, and
 * routes clicks on main_header_edit_all to the activity's save method. unbind reverses all of it.
 * Each lookup is required, and the description strings name the field or method involved.
 */
package com.norrotia.app.wenwen.ui.app.note.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class CommNoteSelectFolderActivity_ViewBinding<T extends CommNoteSelectFolderActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View chooseLayoutView;

  @UiThread
  public CommNoteSelectFolderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.main_header_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_note_recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mChooseLayout field and the save click handler, so the same view
    // is cast to RelativeLayout and then given a listener.
    View view = Utils.findRequiredView(source, R.id.main_header_edit_all, "field 'mChooseLayout' and method 'save'");
    target.mChooseLayout = Utils.castView(view, R.id.main_header_edit_all, "field 'mChooseLayout'", RelativeLayout.class);
    chooseLayoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession, which stops save from
    // running twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save(v);
      }
    });
    target.cancleText = Utils.findRequiredViewAsType(source, R.id.rightText, "field 'cancleText'", TextView.class);
    target.mCloseLayout = Utils.findRequiredViewAsType(source, R.id.action_mode_close, "field 'mCloseLayout'", RelativeLayout.class);
    target.mtools = Utils.findRequiredViewAsType(source, R.id.item_tool, "field 'mtools'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.mChooseLayout = null;
    target.cancleText = null;
    target.mCloseLayout = null;
    target.mtools = null;

    // Clearing the listener drops its reference to the activity.
    chooseLayoutView.setOnClickListener(null);
    chooseLayoutView = null;

    this.target = null;
  }
}
