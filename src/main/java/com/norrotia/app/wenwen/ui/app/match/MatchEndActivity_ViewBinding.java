/*
 * Binds the match_end_title_text TextView into MatchEndActivity.matchInfoText and releases it on
 * unbind.
 */
package com.norrotia.app.wenwen.ui.app.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchEndActivity_ViewBinding<T extends MatchEndActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchEndActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes this throw with field 'matchInfoText'
    // in the message.
    target.matchInfoText = Utils.findRequiredViewAsType(source, R.id.match_end_title_text, "field 'matchInfoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.matchInfoText = null;

    // Nulling target last makes a later unbind fail the null check above.
    this.target = null;
  }
}
