/*
 * Third page of the welcome guide; it inflates a fixed layout and loads no data.
 */
package com.norrotia.app.wenwen.ui.welcome.fragment;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;

/**
 *
 * 引导页3
 */
public class Guide3Fragment extends BaseFragment {

  @Override
  public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
    // Inflating with a null root means the layout's own root layout params are not resolved
    // against container.
    return inflater.inflate(R.layout.fragment_guide_3, null);
  }

  @Override
  public void initData() {

  }
}
