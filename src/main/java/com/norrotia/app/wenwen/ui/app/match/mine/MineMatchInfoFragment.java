/*
 * Fragment whose content is the inflated fragment_match_mine layout, returned from initViews;
 * initData loads nothing.
 */
package com.norrotia.app.wenwen.ui.app.match.mine;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;

public class MineMatchInfoFragment extends BaseFragment {

    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false returns the view without adding it to container, so attaching it is left
        // to whoever receives the returned view.
        View content = inflater.inflate(R.layout.fragment_match_mine, container, false);
        return content;
    }

    @Override
    public void initData() {
    }
}
