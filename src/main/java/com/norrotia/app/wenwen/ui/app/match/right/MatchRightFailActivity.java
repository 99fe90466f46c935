/*
 * Failure screen, typed on its presenter and model, that shows its layout and underlines the
 * go-to-problem text.
 */
package com.norrotia.app.wenwen.ui.app.match.right;

import android.graphics.Paint;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;

public class MatchRightFailActivity extends BaseActivity<MatchRightFailPresenter, MatchRightFailModel> {
    @BindView(R.id.match_right_fail_goto_problem_text)
    TextView goToProbleText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_right_fail;
    }

    @Override
    public void initView() {
        // ORing UNDERLINE_TEXT_FLAG into the current flags adds the underline; setting it alone
        // would drop flags already on the paint.
        goToProbleText.getPaint().setFlags(goToProbleText.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

    }
}
