/*
 * Finds the fragment's three annotated views in the inflated layout and assigns them to its
 * fields, then nulls those fields on unbind.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class PKMineRankingFragment_ViewBinding<T extends PKMineRankingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PKMineRankingFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mineRankingValueText = Utils.findRequiredViewAsType(source, R.id.ego_pk_ranking_mine_value, "field 'mineRankingValueText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mineRankingValueText = null;

    this.target = null;
  }
}
