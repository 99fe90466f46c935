package com.norrotia.app.wenwen.ui.app.match;

import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;

/**
 * 比赛即将结束页面
 *
 */

public class MatchEndActivity extends BaseSimpleActivity {
    //===============配置参数==============
    @BindView(R.id.match_end_title_text)
    TextView matchInfoText;

    //===============变量==============
    // 比赛信息
    public MatchInfoDTO matchInfoDTO;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_end;
    }

    @Override
    public void initView() {
        // Shows the match name followed by "！", and stays empty while matchInfoDTO is unset.
        if (matchInfoDTO != null) matchInfoText.setText(matchInfoDTO.name + "！");
    }
}
