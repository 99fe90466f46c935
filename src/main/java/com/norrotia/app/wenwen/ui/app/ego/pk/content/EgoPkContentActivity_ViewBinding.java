/*
 * Looks up the PK content screen's toolbar, countdown texts, progress bar, two image headers,
 * waiting panel, two recycler views and one image view, stores them in the target's fields, and
 * clears them again on unbind. The constructor finds each view by id under the given source view
 * and throws if one is missing or has the wrong type. unbind may run only once; after it the
 * binding holds no target.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.library.view.widget.progressbar.NumberProgressBar;

public class EgoPkContentActivity_ViewBinding<T extends EgoPkContentActivity> implements Unbinder {

  /**
   * Non-null from construction until unbind, and also serves as the already-unbound marker.
   */
  protected T target;

  /**
   * Lookups run in order, so if one throws, the fields before it are already set and the rest stay
   * unset.
   */
  @android.support.annotation.UiThread public EgoPkContentActivity_ViewBinding(T target,
      android.view.View source) {
    this.target = target;

    // The quoted description only appears in the exception message for a missing or mistyped view.
    target.mToolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.m_toolbar,
        "field 'mToolbar'", Toolbar.class);
    target.mCountDownTv = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_count_down_tv, "field 'mCountDownTv'", TextView.class);
    target.mProgressBar = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_progress_bar, "field 'mProgressBar'", NumberProgressBar.class);
    target.mPkNickName = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_pk_user_nick_name, "field 'mPkNickName'", TextView.class);
    // mProlifeHeader takes the view with id m_cur_user_img, and mPkProlifeHeader the view with id
    // m_pk_user_img.
    target.mProlifeHeader = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_cur_user_img, "field 'mProlifeHeader'", CircleImageView.class);
    target.mPkProlifeHeader = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_pk_user_img, "field 'mPkProlifeHeader'", CircleImageView.class);
    target.mWaitingCountDownView = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_waiting_count_down_view, "field 'mWaitingCountDownView'", TextView.class);
    // The waiting panel is bound with the PercentRelativeLayout type, so the layout must declare
    // that exact class or a subclass of it at this id.
    target.mWaitingOpponentLayout = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_waiting_opponent_layout, "field 'mWaitingOpponentLayout'",
        PercentRelativeLayout.class);
    target.mUserRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_user_recycler_view, "field 'mUserRecyclerView'", RecyclerView.class);
    target.mOpponentRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_opponent_recycler_view, "field 'mOpponentRecyclerView'", RecyclerView.class);
    target.mTolerantView = butterknife.internal.Utils.findRequiredViewAsType(source,
        R.id.m_tolerant_view, "field 'mTolerantView'", ImageView.class);
  }

  @CallSuper @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the target no longer holds references to the bound views.
    target.mToolbar = null;
    target.mCountDownTv = null;
    target.mProgressBar = null;
    target.mPkNickName = null;
    target.mProlifeHeader = null;
    target.mPkProlifeHeader = null;
    target.mWaitingCountDownView = null;
    target.mWaitingOpponentLayout = null;
    target.mUserRecyclerView = null;
    target.mOpponentRecyclerView = null;
    target.mTolerantView = null;

    // target is cleared last, so the check above catches any repeat call.
    this.target = null;
  }
}
