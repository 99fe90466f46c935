package com.norrotia.app.wenwen.ui.app.match;

import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;

/**
 * 首次进入比赛应用界面
 *
 */

public class MatchFirstEnterActivity extends BaseSimpleActivity {
    //===============配置参数==============

    @BindView(R.id.match_first_enter_match_name_text)
    TextView matchNme;

    @BindView(R.id.match_first_enter_match_level_text)
    TextView matchLevelName;

    //===============变量==============
    // 比赛信息
    public MatchInfoDTO matchInfoDTO;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_first_enter;
    }

    @Override
    public void initView() {
        // Both texts stay empty while matchInfoDTO is unset. The level text shows the description,
        // not a level field.
        if (matchInfoDTO != null) {
            matchNme.setText(matchInfoDTO.name);
            matchLevelName.setText(matchInfoDTO.description);
        }
    }

}
