/*
 * Connects AddCommNoteFileActivity to its layout. The constructor looks up each bound view by id,
 * casts it to the field's type and assigns it to the target. It also wires the save view to
 * saveClick and the back view to back. unbind reverses all of this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.norrotia.app.wenwen.ui.app.note.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.widget.ninegrid.NineGridImageLayout;

public class AddCommNoteFileActivity_ViewBinding<T extends AddCommNoteFileActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the save view.
   */
  private View view2131756109;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View view2131756105;

  @UiThread
  public AddCommNoteFileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is absent or the
    // view has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'gridView'", NineGridImageLayout.class);
    target.notShow = Utils.findRequiredViewAsType(source, R.id.action_mode_right_layout, "field 'notShow'", RelativeLayout.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.main_header_edit_all, "field 'editLayout'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.main_header_title, "field 'title'", TextView.class);
    target.noteFileContent = Utils.findRequiredViewAsType(source, R.id.note_file_content, "field 'noteFileContent'", EditText.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.noteFileTitle = Utils.findRequiredViewAsType(source, R.id.note_file_title, "field 'noteFileTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rightText, "field 'save' and method 'saveClick'");
    target.save = Utils.castView(view, R.id.rightText, "field 'save'", TextView.class);
    view2131756109 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat taps that arrive in quick succession
    // before forwarding the click to saveClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'back' and method 'back'");
    target.back = Utils.castView(view, R.id.back_btn, "field 'back'", ImageView.class);
    view2131756105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.notShow = null;
    target.editLayout = null;
    target.title = null;
    target.noteFileContent = null;
    target.mBottomSheetLayout = null;
    target.noteFileTitle = null;
    target.save = null;
    target.back = null;

    // Listeners are cleared so the views no longer call into the activity after unbinding.
    view2131756109.setOnClickListener(null);
    view2131756109 = null;
    view2131756105.setOnClickListener(null);
    view2131756105 = null;

    this.target = null;
  }
}
