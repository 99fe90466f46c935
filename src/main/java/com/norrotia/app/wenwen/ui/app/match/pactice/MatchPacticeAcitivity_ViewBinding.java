/*
 * Binds matchLevelStageListView of MatchPacticeAcitivity to the match_level_stage_list_view
 * RecyclerView and clears it on unbind.
 */
package com.norrotia.app.wenwen.ui.app.match.pactice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchPacticeAcitivity_ViewBinding<T extends MatchPacticeAcitivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchPacticeAcitivity_ViewBinding(T target, View source) {
    // Held so unbind can reach the same activity; no other state is kept.
    this.target = target;

    target.matchLevelStageListView = Utils.findRequiredViewAsType(source, R.id.match_level_stage_list_view, "field 'matchLevelStageListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Any code in the activity that runs after unbind sees matchLevelStageListView as null.
    target.matchLevelStageListView = null;

    this.target = null;
  }
}
