/*
 * Screen for an unended match: initView writes the match name plus a fixed Chinese suffix into the
 * bound title view, but only when matchInfoDTO is set.
 */
package com.norrotia.app.wenwen.ui.app.match.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.data.dto.match.MatchInfoDTO;

public class ActivityMineMatchInfoUnend extends BaseSimpleActivity {

    /**
     * Set by no caller today. While it is unset, the title stays empty.
     */
    public
    MatchInfoDTO matchInfoDTO;
    @BindView(R.id.match_info_title)
    TextView matchInfoTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_mine_info_unend;
    }

    @Override
    public void initView() {
        // A null name still reaches the title, because string concatenation turns it into the text
        // "null" before the suffix.
        if (matchInfoDTO != null) matchInfoTitle.setText(
                matchInfoDTO.name
                        + "尚未结束"
        );
    }
}
