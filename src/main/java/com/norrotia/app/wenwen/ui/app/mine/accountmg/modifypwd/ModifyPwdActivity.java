/*
 * Runs a two-step password change: step one sends the typed old password for verification, and a
 * successful reply swaps in step two, where the new password is sent for update. Text watchers
 * enable Next only when the old password has at least 6 characters, and enable Done only when both
 * new-password fields have at least 6 characters and match. curStep records which panel is shown,
 * so the back key and the toolbar arrow step back from panel two or close the screen from panel
 * one. Two checkboxes stay in sync and mask or unmask all three fields together.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.modifypwd;

import android.support.v7.widget.Toolbar;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.mine.PasswordDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;
import com.norrotia.app.wenwen.library.view.widget.edittext.ClearEditText;

/**
 * Registers this screen under the route string so Routers.open can start it by that string.
 */
@Router("native.app.mine.accountmg.modifypwd")
public class ModifyPwdActivity extends BaseActivity<ModifyPwdPresenter, ModifyPwdModel> implements ModifyPwdProtocol.View {

    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.stepid)
    public HorizontalStepView steps;

    @BindView(R.id.next_step2)
    public Button mNextStep;

    @BindView(R.id.step_done)
    public Button mDoneStep;

    @BindView(R.id.old_password)
    public ClearEditText mOldPwd;

    @BindView(R.id.new_password)
    public ClearEditText mNewPwd;

    @BindView(R.id.new_password2)
    public ClearEditText mNewPwd2;

    @BindView(R.id.show_old_pwd)
    public CheckBox mShowOldPwd;

    @BindView(R.id.show_new_pwd)
    public CheckBox mShowNewPwd;

    @BindView(R.id.step_one)
    public LinearLayout stepOne;

    @BindView(R.id.step_two)
    public LinearLayout stepTwo;

    /**
     * 0 while the step-one panel is shown; verifyPasswordSuccess adds one and onActionCloseClick
     * subtracts one only while it is nonzero.
     */
    private int curStep = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_account_mg_modify_pwd;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The toolbar arrow goes through the same step-back logic as the back key instead of
        // always finishing.
        mToolbar.setNavigationOnClickListener(v -> onActionCloseClick());
    }

    @OnClick({R.id.next_step2, R.id.step_done})
    public void onClik(View view) {
        switch (view.getId()) {
            case R.id.next_step2:
                // The verify request carries only the old password.
                verifyPassword(new PasswordDTO(mOldPwd.getText().toString()));
                break;
            case R.id.step_done:
                // Only mNewPwd is sent; mNewPwd2 only gates the Done button, which needs it to
                // equal mNewPwd.
                updatePassword(new PasswordDTO(mNewPwd.getText().toString()));
                break;
        }
    }

    /**
     * From step one this closes the screen; from step two it shows panel one again and resets the
     * step indicator to 0, and the typed fields keep their text.
     */
    public void onActionCloseClick() {
        if (curStep == 0) {
            this.finish();
        } else {
            stepOne.setVisibility(View.VISIBLE);
            stepTwo.setVisibility(View.GONE);
            curStep--;
            steps.setComplectingPosition(0);
        }
    }

    /**
     * Overridden so that back from step two returns to step one instead of finishing.
     */
    @Override
    public void onBackPressed() {
        onActionCloseClick();
    }

    @OnTextChanged(value = R.id.old_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextContentChange1(CharSequence s, int start, int before, int count) {
        // The length check gates Next: for example "12345" (5 chars) disables it and "123456"
        // enables it.
        if (s.toString().length() >= 6) {
            mNextStep.setEnabled(true);
        } else {
            mNextStep.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.new_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextContentChange2(CharSequence s, int start, int before, int count) {
        // The same check runs in both new-password watchers because either field may be edited
        // last; "abcdef" against "abcdeg" keeps Done disabled.
        if (s.toString().length() >= 6 && mNewPwd2.getText().toString().length() >= 6
                && StringUtils.equals(s.toString(), mNewPwd2.getText().toString())) {
            mDoneStep.setEnabled(true);
        } else {
            mDoneStep.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.new_password2, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextContentChange3(CharSequence s, int start, int before, int count) {
        if (s.toString().length() >= 6 && mNewPwd.getText().toString().length() >= 6
                && StringUtils.equals(s.toString(), mNewPwd.getText().toString())) {
            mDoneStep.setEnabled(true);
        } else {
            mDoneStep.setEnabled(false);
        }
    }

    /**
     * Both checkboxes share this handler, and it sets both to the same state. CompoundButton fires
     * its listener only on a real change, so the mirrored setChecked call triggers one extra pass
     * with the same value and then stops.
     */
    @OnCheckedChanged({R.id.show_new_pwd, R.id.show_old_pwd})
    public void onCheckChange(boolean checked) {
        mShowOldPwd.setChecked(checked);
        mShowNewPwd.setChecked(checked);
        if (checked) {
            mOldPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mNewPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

            // Both labels switch to the hide wording while the passwords are visible.
            mShowOldPwd.setText("隐藏密码");
            mShowNewPwd.setText("隐藏密码");
        } else {
            mOldPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mNewPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());

            mShowOldPwd.setText("显示密码");
            mShowNewPwd.setText("显示密码");
        }
    }

    @Override
    public void verifyPassword(PasswordDTO verifyPasswordDTO) {
        // The progress dialog shown here is hidden by the presenter in both its success and error
        // paths.
        ProcessDialogUtil.show(this);
        mPresenter.verifyPassword(verifyPasswordDTO);
    }

    @Override
    public void verifyPasswordSuccess(ServiceResult<Boolean> result) {
        stepOne.setVisibility(View.GONE);
        stepTwo.setVisibility(View.VISIBLE);
        curStep++;
        steps.setComplectingPosition(1);
    }

    @Override
    public void updatePassword(PasswordDTO passwordDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.updatePassword(passwordDTO);
    }

    @Override
    public void updatePasswordSuccess(ServiceResult<Boolean> result) {
        // Both buttons dismiss the dialog and finish this screen; only the confirm button also
        // opens the login route first.
        DialogUtil.showCompatDialog(this, "提示", "你的密码修改成功,立即去登录?", "确定", v -> {
            DialogUtil.dismissDialog();
            Routers.open(this, ROUTER_CODE.APP_LOGIN.code);
            finish();
        }, "取消", v -> {
            DialogUtil.dismissDialog();
            finish();
        });
    }

}
