/*
 * Fragment that shows the match ranking layout and loads nothing in initData.
 */
package com.norrotia.app.wenwen.ui.app.match.ranking;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;

public class MatchRankingFragment extends BaseFragment {
    @Override
    public View initViews(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Passing false leaves attaching to the caller, so the inflated root comes back rather
        // than the container.
        return inflater.inflate(R.layout.fragment_match_ranking, container, false);
    }

    @Override
    public void initData() {

    }
}
