/*
 * Binds EgoWalkManActivity's views and click handlers to a layout, and can later undo that
 * binding. The constructor looks up each view by id inside source and assigns typed references
 * into the activity's fields. It also installs debouncing click listeners that call the activity's
 * handler methods. Views that only need a listener are kept solely in this class's private view
 * fields. unbind clears the activity fields, removes every listener and drops the target, so it
 * can run only once per binding.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.seekbar.BubbleSeekBar;

public class EgoWalkManActivity_ViewBinding<T extends EgoWalkManActivity> implements Unbinder {
  /**
   * This is the activity being bound. It is set in the constructor and nulled at the end of
   * unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  private View view2131755410;

  private View view2131755415;

  private View view2131755418;

  private View view2131755417;

  private View view2131755420;

  private View view2131755400;

  private View view2131755414;

  private View view2131756392;

  private View view2131756396;

  private View view2131755395;

  private View view2131756101;

  @UiThread
  public EgoWalkManActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. Each view is looked up, cast into an
    // activity field if it has one, stored in its private field, and then given its listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException with the description string if the id is
    // absent from source or the view has the wrong type. So a layout change that drops or retypes
    // one of these views fails at bind time and does not leave a null field behind.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.m_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mDashView = Utils.findRequiredViewAsType(source, R.id.m_dash_view, "field 'mDashView'", AppCompatImageView.class);
    target.mLetterLayout = Utils.findRequiredViewAsType(source, R.id.m_letter_layout, "field 'mLetterLayout'", LinearLayout.class);
    target.mParaphrase = Utils.findRequiredViewAsType(source, R.id.m_paraphrase, "field 'mParaphrase'", TextView.class);
    target.mDiglossia = Utils.findRequiredViewAsType(source, R.id.m_diglossia, "field 'mDiglossia'", TextView.class);
    target.mUkText = Utils.findRequiredViewAsType(source, R.id.m_uk_text, "field 'mUkText'", TextView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.m_nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mNoContentLayout = Utils.findRequiredViewAsType(source, R.id.m_no_content_layout, "field 'mNoContentLayout'", LinearLayout.class);
    // The description names both the field and the handler, so a lookup failure says which binding
    // broke. onRenShiViewClicked is called without the view.
    view = Utils.findRequiredView(source, R.id.m_renshi_btn, "field 'mRenshiBtn' and method 'onRenShiViewClicked'");
    target.mRenshiBtn = Utils.castView(view, R.id.m_renshi_btn, "field 'mRenshiBtn'", AppCompatImageButton.class);
    view2131755410 = view;
    // DebouncingOnClickListener turns itself off after a click until a task posted to the main
    // thread turns it back on. Its enabled flag is shared by every such listener, so a quick
    // second tap on this view or any other bound view is dropped. The listener captures target,
    // which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRenShiViewClicked();
      }
    });
    // Play, shuffle, next and shuffle-set all go to onViewClicked with the clicked view, so the
    // activity tells them apart from that View argument.
    view = Utils.findRequiredView(source, R.id.m_play_btn_layout, "field 'mPlayBtnLayout' and method 'onViewClicked'");
    target.mPlayBtnLayout = Utils.castView(view, R.id.m_play_btn_layout, "field 'mPlayBtnLayout'", PercentRelativeLayout.class);
    view2131755415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shuffle_btn_layout, "field 'mShuffleBtnLayout' and method 'onViewClicked'");
    target.mShuffleBtnLayout = Utils.castView(view, R.id.m_shuffle_btn_layout, "field 'mShuffleBtnLayout'", PercentRelativeLayout.class);
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_next_btn_layout, "field 'mNextBtnLayout' and method 'onViewClicked'");
    target.mNextBtnLayout = Utils.castView(view, R.id.m_next_btn_layout, "field 'mNextBtnLayout'", PercentRelativeLayout.class);
    view2131755417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shuffle_set_layout, "field 'mShuffleSetLayout' and method 'onViewClicked'");
    target.mShuffleSetLayout = Utils.castView(view, R.id.m_shuffle_set_layout, "field 'mShuffleSetLayout'", RelativeLayout.class);
    view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity only reads or updates these views, so each gets a typed field and no listener.
    target.mShuffleSetContentLayout = Utils.findRequiredViewAsType(source, R.id.m_shuffle_set_content_layout, "field 'mShuffleSetContentLayout'", RelativeLayout.class);
    target.mOrderPlayIcon = Utils.findRequiredViewAsType(source, R.id.m_order_play_icon, "field 'mOrderPlayIcon'", AppCompatImageView.class);
    target.mOrderPlayTitle = Utils.findRequiredViewAsType(source, R.id.m_order_play_title, "field 'mOrderPlayTitle'", AppCompatTextView.class);
    target.mOrderPlayOn = Utils.findRequiredViewAsType(source, R.id.m_order_play_on, "field 'mOrderPlayOn'", AppCompatImageView.class);
    target.mShufflePlayIcon = Utils.findRequiredViewAsType(source, R.id.m_shuffle_play_icon, "field 'mShufflePlayIcon'", AppCompatImageView.class);
    target.mShufflePlayTitle = Utils.findRequiredViewAsType(source, R.id.m_shuffle_play_title, "field 'mShufflePlayTitle'", AppCompatTextView.class);
    target.mShufflePlayOn = Utils.findRequiredViewAsType(source, R.id.m_shuffle_play_on, "field 'mShufflePlayOn'", AppCompatImageView.class);
    target.mPlayView = Utils.findRequiredViewAsType(source, R.id.m_play_view, "field 'mPlayView'", AppCompatImageView.class);
    target.mPlayModeView = Utils.findRequiredViewAsType(source, R.id.m_play_mode_view, "field 'mPlayModeView'", AppCompatImageView.class);
    target.mCurIndexTotalView = Utils.findRequiredViewAsType(source, R.id.m_cur_index_total_view, "field 'mCurIndexTotalView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.m_progress_bar, "field 'mProgressBar'", BubbleSeekBar.class);
    target.mAlbumName = Utils.findRequiredViewAsType(source, R.id.m_album_name, "field 'mAlbumName'", TextView.class);
    // From here on, the views have no activity field. The private field is their only reference,
    // and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.m_langdu_btn, "method 'onLangDuViewClicked'");
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLangDuViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.m_pre_btn_layout, "method 'onViewClicked'");
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_order_play_layout, "method 'onViewClicked'");
    view2131756392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_shuffle_play_layout, "method 'onViewClicked'");
    view2131756396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m_album_list_btn, "method 'onViewClicked'");
    view2131755395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener calls the no-argument onViewClicked overload, while the others pass the
    // clicked view, so the activity has to provide both forms.
    view = Utils.findRequiredView(source, R.id.m_to_choose_album_btn, "method 'onViewClicked'");
    view2131756101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target is copied into a local so the null check and all the field clears use one reference.
    // A second call finds this.target already null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields releases the activity's references into the view tree.
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mDashView = null;
    target.mLetterLayout = null;
    target.mParaphrase = null;
    target.mDiglossia = null;
    target.mUkText = null;
    target.mNestedScrollView = null;
    target.mNoContentLayout = null;
    target.mRenshiBtn = null;
    target.mPlayBtnLayout = null;
    target.mShuffleBtnLayout = null;
    target.mNextBtnLayout = null;
    target.mShuffleSetLayout = null;
    target.mShuffleSetContentLayout = null;
    target.mOrderPlayIcon = null;
    target.mOrderPlayTitle = null;
    target.mOrderPlayOn = null;
    target.mShufflePlayIcon = null;
    target.mShufflePlayTitle = null;
    target.mShufflePlayOn = null;
    target.mPlayView = null;
    target.mPlayModeView = null;
    target.mCurIndexTotalView = null;
    target.mProgressBar = null;
    target.mAlbumName = null;

    // Removing each listener breaks the chain from view to listener to target, so a view that
    // outlives this binding no longer keeps the activity reachable. Each stored view is non-null
    // at this point, because the constructor assigns all of them and this point is reached only
    // once.
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755415.setOnClickListener(null);
    view2131755415 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
    view2131755417.setOnClickListener(null);
    view2131755417 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131756392.setOnClickListener(null);
    view2131756392 = null;
    view2131756396.setOnClickListener(null);
    view2131756396 = null;
    view2131755395.setOnClickListener(null);
    view2131755395 = null;
    view2131756101.setOnClickListener(null);
    view2131756101 = null;

    // Cleared last, so that a repeat unbind fails at the null check above.
    this.target = null;
  }
}
