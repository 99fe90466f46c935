/*
 * Shows a ranking screen with a list of entries and two groups of filter buttons: one for range
 * (class, school, total) and one for time (week, month). initView fills the list with eight fixed
 * entries and the current-rank text, then attaches the adapter. The click handlers leave only the
 * clicked button enabled in its group, record its view id and then call reloadRankingList.
 */
package com.norrotia.app.wenwen.ui.app.mine.ranking;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.data.dto.ego.pk.EgoPkRankingDTO;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkRankingItem;
import com.norrotia.app.wenwen.ui.app.ego.pk.mine.fragment.adapter.PkRankingItemAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The route string lets ActivityRouter open this activity by that name.
 */
@Router("native.app.mine.ranking")
public class MineRankingActivity extends BaseSimpleActivity {

    @BindView(R.id.mine_ranking_list)
    RecyclerView rankingList;

    @BindView(R.id.mine_ranking_value)
    TextView mineRankingText;

    @BindView(R.id.m_toolbar)
    Toolbar toolbar;

    @BindView(R.id.mine_ranking_class_btn)
    StateButton classRankingBtn;

    @BindView(R.id.mine_ranking_school_btn)
    StateButton schoolRankingBtn;

    @BindView(R.id.mine_ranking_total_btn)
    StateButton totalRankingBtn;

    @BindView(R.id.mine_ranking_week_btn)
    StateButton weekRankingBtn;

    @BindView(R.id.mine_ranking_month_btn)
    StateButton monthRankingBtn;

    public PkRankingItemAdapter adapter;
    public List<PkRankingItem> datas = new ArrayList<>();

    /**
     * Both selections are stored as the view ids of the chosen buttons, starting with class and
     * month, and the handlers compare a clicked view's id against them.
     */
    public int currentRangRankingType = R.id.mine_ranking_class_btn;
    public int currentTiemRankingType = R.id.mine_ranking_month_btn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_ranking;
    }

    @Override
    public void initView() {
        setSupportActionBar(toolbar);
        // Tapping the toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        // Each entry gets rank i + 1, so the list runs from rank 1 to 8, with the same win count,
        // icon and name on every entry.
        for (int i = 0; i < 8; i++) {
            EgoPkRankingDTO egoPkRankingDTO = new EgoPkRankingDTO();
            egoPkRankingDTO.win = 66;
            egoPkRankingDTO.id = String.valueOf(i);
            egoPkRankingDTO.rank = i + 1;
            egoPkRankingDTO.userIcon = "aaaa";
            egoPkRankingDTO.userName = "张三";
            datas.add(new PkRankingItem(egoPkRankingDTO));
        }
        mineRankingText.setText("我当前排行：" + 66);
        adapter = new PkRankingItemAdapter(datas);
        rankingList.setLayoutManager(new LinearLayoutManager(this));
        rankingList.setAdapter(adapter);

    }


    public void loadMoreRankingList() {

    }

    public void rangRankingBtnClickHandler(View view) {
        // A click on the already selected range button changes nothing and triggers no reload.
        // Otherwise, for example with class selected and school clicked, school ends enabled,
        // class and total end disabled, and the current type becomes the school id.
        if (view.getId() != currentRangRankingType) {
            classRankingBtn.setEnabled(view.getId() == classRankingBtn.getId());
            schoolRankingBtn.setEnabled(view.getId() == schoolRankingBtn.getId());
            totalRankingBtn.setEnabled(view.getId() == totalRankingBtn.getId());
            currentRangRankingType = view.getId();
            reloadRankingList();
        }
    }

    public void timeRankingBtnClickHandler(View view) {
        // The time group follows the same rule: only a click on the button not yet selected
        // switches the enabled states and triggers reloadRankingList.
        if (view.getId() != currentTiemRankingType) {
            weekRankingBtn.setEnabled(view.getId() == weekRankingBtn.getId());
            monthRankingBtn.setEnabled(view.getId() == monthRankingBtn.getId());
            currentTiemRankingType = view.getId();
            currentTiemRankingType = view.getId();
            reloadRankingList();
        }
    }

    public void reloadRankingList() {

    }

}
