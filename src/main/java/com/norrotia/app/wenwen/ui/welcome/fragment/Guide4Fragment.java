/*
 * Last page of the welcome guide; its button stores a flag, opens the main index route and
 * finishes the hosting activity.
 */
package com.norrotia.app.wenwen.ui.welcome.fragment;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.util.SPUtil;

/**
 *
 * 引导页4
 */
public class Guide4Fragment extends BaseFragment {

  @Override
  public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
    return inflater.inflate(R.layout.fragment_guide_4, null);
  }

  @Override
  public void initData() {

  }

  @OnClick({R.id.m_goto_index_btn})
  public void onViewClicked() {
    // The flag is written before routing, so it is saved even though the host activity finishes
    // right after.
    SPUtil.put("SP_KEY_GUIDE_VIEW", true);
    Routers.open(getActivity(), ROUTER_CODE.MAIN_INDEX.code);
    // Finishing the host removes the guide from the back stack, so pressing back from the opened
    // screen does not return here.
    getActivity().finish();
  }
}
