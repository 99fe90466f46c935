/*
 * Wires the match_info_title TextView into an ActivityMineMatchInfoUnend's matchInfoTitle field
 * and clears it on unbind.
 */
package com.norrotia.app.wenwen.ui.app.match.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class ActivityMineMatchInfoUnend_ViewBinding<T extends ActivityMineMatchInfoUnend> implements Unbinder {
  protected T target;

  @UiThread
  public ActivityMineMatchInfoUnend_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear its field later; source is only read inside this
    // constructor.
    this.target = target;

    target.matchInfoTitle = Utils.findRequiredViewAsType(source, R.id.match_info_title, "field 'matchInfoTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's matchInfoTitle is null, so code that touches it after unbind must
    // check for null.
    target.matchInfoTitle = null;

    this.target = null;
  }
}
