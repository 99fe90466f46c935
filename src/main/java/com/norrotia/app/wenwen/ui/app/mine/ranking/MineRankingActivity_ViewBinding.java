/*
 * Connects a MineRankingActivity to its layout. The constructor finds the list, the rank text, the
 * toolbar and five filter buttons by id under the root view and writes them into the activity's
 * fields, and unbind sets all eight back to null. initView and the click handlers read these
 * fields, so they rely on this binding having run first.
 */
package com.norrotia.app.wenwen.ui.app.mine.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;

public class MineRankingActivity_ViewBinding<T extends MineRankingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineRankingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another class makes the lookup throw, naming the field from
        // the quoted text. The five filter buttons must be StateButton views.
        target.rankingList = Utils.findRequiredViewAsType(source, R.id.mine_ranking_list, "field 'rankingList'", RecyclerView.class);
        target.mineRankingText = Utils.findRequiredViewAsType(source, R.id.mine_ranking_value, "field 'mineRankingText'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'toolbar'", Toolbar.class);
        target.classRankingBtn = Utils.findRequiredViewAsType(source, R.id.mine_ranking_class_btn, "field 'classRankingBtn'", StateButton.class);
        target.schoolRankingBtn = Utils.findRequiredViewAsType(source, R.id.mine_ranking_school_btn, "field 'schoolRankingBtn'", StateButton.class);
        target.totalRankingBtn = Utils.findRequiredViewAsType(source, R.id.mine_ranking_total_btn, "field 'totalRankingBtn'", StateButton.class);
        target.weekRankingBtn = Utils.findRequiredViewAsType(source, R.id.mine_ranking_week_btn, "field 'weekRankingBtn'", StateButton.class);
        target.monthRankingBtn = Utils.findRequiredViewAsType(source, R.id.mine_ranking_month_btn, "field 'monthRankingBtn'", StateButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbind is single-use: target is nulled last, so a repeated call fails here rather than
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rankingList = null;
        target.mineRankingText = null;
        target.toolbar = null;
        target.classRankingBtn = null;
        target.schoolRankingBtn = null;
        target.totalRankingBtn = null;
        target.weekRankingBtn = null;
        target.monthRankingBtn = null;

        this.target = null;
    }
}
