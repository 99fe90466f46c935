/*
 * Binds MatchRighSussessActivity's goToProbleText to the match_right_success_goto_problem_text
 * TextView and nulls it on unbind.
 */
package com.norrotia.app.wenwen.ui.app.match.right;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchRighSussessActivity_ViewBinding<T extends MatchRighSussessActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchRighSussessActivity_ViewBinding(T target, View source) {
    this.target = target;

    // MatchRightFailActivity uses the same field name, but here the view is read from the success
    // layout's own id.
    target.goToProbleText = Utils.findRequiredViewAsType(source, R.id.match_right_success_goto_problem_text, "field 'goToProbleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.goToProbleText = null;

    this.target = null;
  }
}
