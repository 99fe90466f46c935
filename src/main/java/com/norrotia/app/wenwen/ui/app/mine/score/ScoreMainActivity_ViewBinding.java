/*
 * Connects ScoreMainActivity to its layout. It stores the toolbar and score text on the activity
 * and makes three buttons forward their clicks, debounced, to the activity's onViewClicked along
 * with the clicked view. The binding keeps the three button views because the activity has no
 * fields for them, and unbind must detach their listeners before releasing the target.
 */
package com.norrotia.app.wenwen.ui.app.mine.score;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class ScoreMainActivity_ViewBinding<T extends ScoreMainActivity> implements Unbinder {
  protected T target;

  private View duihuanBtnView;

  private View scoreRecordBtnView;

  private View scoreHuoquBtnView;

  /**
   * target is final so the listeners can capture it; each required lookup throws
   * IllegalStateException when its id is absent or mistyped.
   */
  @UiThread
  public ScoreMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScoreValue = Utils.findRequiredViewAsType(source, R.id.m_score_value, "field 'mScoreValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m_duihuan_btn, "method 'onViewClicked'");
    duihuanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_score_record_btn, "method 'onViewClicked'");
    scoreRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_score_huoqu_btn, "method 'onViewClicked'");
    scoreHuoquBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once, because the guard below rejects a second call. Removing the
   * listeners stops the captured activity from staying reachable through its buttons.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mScoreValue = null;

    duihuanBtnView.setOnClickListener(null);
    duihuanBtnView = null;
    scoreRecordBtnView.setOnClickListener(null);
    scoreRecordBtnView = null;
    scoreHuoquBtnView.setOnClickListener(null);
    scoreHuoquBtnView = null;

    this.target = null;
  }
}
