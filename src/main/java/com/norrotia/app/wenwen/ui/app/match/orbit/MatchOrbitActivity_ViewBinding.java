/*
 * Attaches MatchOrbitActivity's matchOrbitListView to the match_orbit_list_view RecyclerView and
 * detaches it on unbind.
 */
package com.norrotia.app.wenwen.ui.app.match.orbit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class MatchOrbitActivity_ViewBinding<T extends MatchOrbitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MatchOrbitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming field 'matchOrbitListView', if the id is absent or the view is not a
    // RecyclerView.
    target.matchOrbitListView = Utils.findRequiredViewAsType(source, R.id.match_orbit_list_view, "field 'matchOrbitListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.matchOrbitListView = null;

    this.target = null;
  }
}
