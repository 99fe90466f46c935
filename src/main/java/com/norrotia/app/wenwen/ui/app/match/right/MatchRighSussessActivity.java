/*
 * Simple activity, with no presenter or model, that shows the success layout. It underlines the
 * text bound to the go-to-problem id so it reads as a link.
 */
package com.norrotia.app.wenwen.ui.app.match.right;

import android.graphics.Paint;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;

public class MatchRighSussessActivity extends BaseSimpleActivity {

    /**
     * Must match an id in activity_match_right_success, or ButterKnife binding fails.
     */
    @BindView(R.id.match_right_success_goto_problem_text)
    TextView goToProbleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_right_success;
    }

    @Override
    public void initView() {
        // Adds underline while keeping the existing paint flags.
        goToProbleText.getPaint().setFlags(goToProbleText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }
}
