/*
 * Wires EgoPkModeActivity to its layout. The constructor fills three view fields on the target and
 * gives nine views a click listener that forwards to target.onViewClicked, keeping each clicked
 * view in a private field. unbind may run once after construction: it nulls the target's fields,
 * removes every listener and drops the target, so none of these views keeps the activity reachable
 * afterwards.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoPkModeActivity_ViewBinding<T extends EgoPkModeActivity> implements Unbinder {
  protected T target;

  /**
   * These fields exist only so that unbind can reach each clicked view again and remove its
   * listener; the target has no field for these views.
   */
  private View pkModeFriendBtnView;

  private View pkModeQqBtnView;

  private View pkModeWeixinBtnView;

  private View pkModeQqView;

  private View pkModeFriendView;

  private View pkModeRandomView;

  private View pkModeWeixinView;

  private View pkModeRandomBtnView;

  private View tiaozhanBtnView;

  @UiThread
  public EgoPkModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local is reused for each clicked view in turn, and its value is copied into the matching
    // field before the next lookup replaces it.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view is not of the given class, and the quoted text names the field in that message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTiaozhanMsgLayout = Utils.findRequiredViewAsType(source, R.id.m_tiaozhan_msg_layout, "field 'mTiaozhanMsgLayout'", PercentRelativeLayout.class);
    // The quoted description is used only in the error message thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.m_pk_mode_friend_btn, "method 'onViewClicked'");
    pkModeFriendBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, and all its instances share that flag, so two quick taps on
    // different buttons count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on as it is, so one onViewClicked serves all nine views and
        // can tell them apart only by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_mode_qq_btn, "method 'onViewClicked'");
    pkModeQqBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_mode_weixin_btn, "method 'onViewClicked'");
    pkModeWeixinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_mode_qq, "method 'onViewClicked'");
    pkModeQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_mode_friend, "method 'onViewClicked'");
    pkModeFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_mode_random, "method 'onViewClicked'");
    pkModeRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_mode_weixin, "method 'onViewClicked'");
    pkModeWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pk_mode_random_btn, "method 'onViewClicked'");
    pkModeRandomBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_tiaozhan_btn, "method 'onViewClicked'");
    tiaozhanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTiaozhanMsgLayout = null;

    // Removing each listener matters because every anonymous listener holds target; while a
    // listener is set, its view keeps the activity reachable.
    pkModeFriendBtnView.setOnClickListener(null);
    pkModeFriendBtnView = null;
    pkModeQqBtnView.setOnClickListener(null);
    pkModeQqBtnView = null;
    pkModeWeixinBtnView.setOnClickListener(null);
    pkModeWeixinBtnView = null;
    pkModeQqView.setOnClickListener(null);
    pkModeQqView = null;
    pkModeFriendView.setOnClickListener(null);
    pkModeFriendView = null;
    pkModeRandomView.setOnClickListener(null);
    pkModeRandomView = null;
    pkModeWeixinView.setOnClickListener(null);
    pkModeWeixinView = null;
    pkModeRandomBtnView.setOnClickListener(null);
    pkModeRandomBtnView = null;
    tiaozhanBtnView.setOnClickListener(null);
    tiaozhanBtnView = null;

    this.target = null;
  }
}
