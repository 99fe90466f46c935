/*
 * Binds MatchRankingDetailActivity's matchRankingListView to the match_ranking_list_view
 * RecyclerView and releases it on unbind.
 */
package com.norrotia.app.wenwen.ui.app.match.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchRankingDetailActivity_ViewBinding<T extends MatchRankingDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchRankingDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view must exist in source and be a RecyclerView; otherwise an exception names the field.
    target.matchRankingListView = Utils.findRequiredViewAsType(source, R.id.match_ranking_list_view, "field 'matchRankingListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.matchRankingListView = null;

    // Clearing target makes this binding unusable, so a new instance is needed to bind again.
    this.target = null;
  }
}
