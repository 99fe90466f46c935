/*
 * Runs a two-step phone-binding screen. In step 1, a phone number of at least 11 characters
 * enables the next button, which asks the presenter for a verification code. If the result data is
 * TRUE, the screen hides step 1 and shows step 2 with the number. It also moves the step indicator
 * to position 1 and starts a resend countdown on the sendCode button. In step 2, a code of at
 * least 6 characters enables the done button, which sends the phone and code to checkVerifyCode.
 * modifyUserInfoSuccess shows a dialog, and both of its buttons close the screen.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindphone;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.userinfo.PerfectResultDTO;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;
import com.norrotia.app.wenwen.library.view.widget.timecount.TimeCount;

@Router("native.app.mine.accountmg.bindphone")
public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, BindPhoneModel> implements
        BindPhoneProtocol.View {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.phone)
    EditText mPhoneText;
    @BindView(R.id.code)
    EditText verifyCode;
    @BindView(R.id.m_next_step_btn)
    Button mNextStep;
    @BindView(R.id.step_done)
    Button mDoneStep;
    @BindView(R.id.step1)
    LinearLayout mStep1;
    @BindView(R.id.step2)
    LinearLayout mStep2;
    @BindView(R.id.stepid)
    public HorizontalStepView steps;
    @BindView(R.id.showPhone)
    TextView phoneNo;
    @BindView(R.id.sendCode)
    public Button sendCode;
    /**
     * Stays null until the first successful code request, so onDestroy checks it before
     * cancelling.
     */
    private TimeCount time;
    /**
     * Starts non-null and is replaced on each button click. getRegisteVerifyCodeSuccess reads its
     * mobile, so it shows the number from the last button click. The resend button builds its own
     * DTO and leaves this field as it was.
     */
    private VerifyCodeDTO verifyCodeDTO = new VerifyCodeDTO();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_account_mg_bind_phone;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @OnTextChanged(value = R.id.phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onPhoneTextChange(CharSequence s, int start, int before, int count) {
        // The check is on length only, with no format check. For example, 10 digits keeps the
        // button disabled and 11 digits enables it.
        if (s.toString().length() >= 11) {
            mNextStep.setEnabled(true);
        } else {
            mNextStep.setEnabled(false);
        }
    }

    @OnTextChanged(value = R.id.code, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onVerifyTextChange(CharSequence s, int start, int before, int count) {
        if (s.toString().length() >= 6) {
            mDoneStep.setEnabled(true);
        } else {
            mDoneStep.setEnabled(false);
        }
    }

    @OnClick({R.id.m_next_step_btn, R.id.step_done})
    public void onClik(View view) {
        switch (view.getId()) {
            case R.id.m_next_step_btn:
                // The DTO is built from the text current at click time, so edits made after the
                // button was enabled are included.
                verifyCodeDTO = new VerifyCodeDTO(mPhoneText.getText().toString());
                getRegisteVerifyCode(verifyCodeDTO);
                break;
            case R.id.step_done:
                verifyCodeDTO = new VerifyCodeDTO(mPhoneText.getText().toString(),
                        verifyCode.getText().toString());
                checkVerifyCode(verifyCodeDTO);
                break;
        }
    }

    @Override
    public void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        // The progress dialog is shown before the presenter call, so it covers the whole request.
        ProcessDialogUtil.show(this);
        mPresenter.getRegisteVerifyCode(verifyCodeDTO);
    }

    @Override
    public void getRegisteVerifyCodeSuccess(ServiceResult<Boolean> result) {
        // A null result or data that is not TRUE leaves step 1 visible, with no timer and no
        // change of step.
        if (null != result && Boolean.TRUE.equals(result.data)) {
            mStep1.setVisibility(View.GONE);
            mStep2.setVisibility(View.VISIBLE);

            phoneNo.setText(verifyCodeDTO.mobile);
            steps.setComplectingPosition(1);

            time = new TimeCount(60f);
            time.setOnFinsh(() -> {
                sendCode.setText("重新发送");
                sendCode.setEnabled(true);
            });
            // millisUntilFinished / 1000 uses integer division, so 42500 ms is shown as "重新发送42秒".
            time.setOnTick((millisUntilFinished) -> {
                sendCode.setEnabled(false);
                sendCode.setText("重新发送" + millisUntilFinished / 1000 + "秒");
            });

            // Resending goes through getRegisteVerifyCode, so a successful resend runs this whole
            // method again and builds a fresh timer and listener.
            sendCode.setOnClickListener(view -> {
                getRegisteVerifyCode(new VerifyCodeDTO(mPhoneText.getText().toString()));
            });
            // resendCountDown calls time.start(), so it must run only after time has been assigned
            // above.
            resendCountDown();
        }
    }

    @Override
    public void checkVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.checkVerifyCode(verifyCodeDTO);
    }

    @Override
    public void modifyUserInfoSuccess(ServiceResult<PerfectResultDTO> result) {
        DialogUtil.showCompatDialog(this, "提示", "绑定手机号成功", "确定", view -> {
            DialogUtil.dismissDialog();
            finish();
        }, "取消", view -> {
            DialogUtil.dismissDialog();
            finish();
        },false);
    }

    @Override
    public void resendCountDown() {
        time.start();
        sendCode.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        if (null != time) {
            time.cancel();
        }
        super.onDestroy();
    }
}
