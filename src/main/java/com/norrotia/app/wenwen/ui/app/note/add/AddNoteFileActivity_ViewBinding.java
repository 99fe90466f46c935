/*
 * Generated view binding for `AddNoteFileActivity`: the constructor looks up each required view by
 * id in the inflated layout and assigns it to the activity's field. `unbind` clears those same
 * fields and its own target.
 */
package com.norrotia.app.wenwen.ui.app.note.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.widget.ninegrid.NineGridImageLayout;

public class AddNoteFileActivity_ViewBinding<T extends AddNoteFileActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddNoteFileActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field name string is used by `Utils.findRequiredViewAsType` in its error message if the
    // view is missing or of the wrong type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'gridView'", NineGridImageLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.m_bottomsheet, "field 'mBottomSheetLayout'", BottomSheetLayout.class);
    target.noteFileContent = Utils.findRequiredViewAsType(source, R.id.note_file_content, "field 'noteFileContent'", EditText.class);
    target.noteFiletitleBk = Utils.findRequiredViewAsType(source, R.id.note_file_title_bk, "field 'noteFiletitleBk'", TextView.class);
    target.noteFileTitle = Utils.findRequiredViewAsType(source, R.id.note_file_title, "field 'noteFileTitle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` call fails, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gridView = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mBottomSheetLayout = null;
    target.noteFileContent = null;
    target.noteFiletitleBk = null;
    target.noteFileTitle = null;

    this.target = null;
  }
}
