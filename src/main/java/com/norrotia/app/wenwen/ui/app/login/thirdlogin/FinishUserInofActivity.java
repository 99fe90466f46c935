/*
 * Runs a two-step screen where a user who signed in through a third party binds a phone number
 * before registering. Step one takes an 11-digit number and requests a code; on success the layout
 * moves to step two and a 60-count resend timer starts. Step two takes a 4- or 6-digit code and
 * checks it. If the check passes, it registers with the phone plus the third-party profile from
 * the launching intent. Every request shows the progress dialog and goes through the presenter,
 * which calls back into this activity.
 */
package com.norrotia.app.wenwen.ui.app.login.thirdlogin;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.login.ThirdLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdRegisterDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;
import com.norrotia.app.wenwen.library.view.widget.timecount.TimeCount;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;

public class FinishUserInofActivity extends BaseActivity<FinishUserInfoPresenter, FinishUserInfoModel> implements FinishUserInfoProtocol.View {
    /**
     * Extras key under which the launching intent must put a ThirdLoginDTO; initView reads it
     * without a check.
     */
    public static final String OBJ_THIRD_LOGIN_DTO_KEY = "OBJ_THIRD_LOGIN_DTO_KEY";
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.stepid)
    public HorizontalStepView steps;
    @BindView(R.id.code)
    public EditText code;
    @BindView(R.id.next1)
    public Button next1;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.showPhone)
    public TextView showPhone;
    @BindView(R.id.next2)
    public Button next2;
    @BindView(R.id.sendCode)
    public Button sendCode;


    /**
     * Profile values copied from the ThirdLoginDTO in initView and sent with the registration
     * request.
     */
    private String openId = "";
    private String bindType = "";
    private String sex = "1";
    private String nickName = "";
    private String photo = "";

    private boolean haveThird = false;
    /**
     * Resend countdown, created in initView and cancelled in onDestroy.
     */
    private TimeCount time;


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_login_finish_userinfo;
    }

    @Override
    public void startTime() {
        time.start();
        sendCode.setEnabled(false);
    }


    /**
     * Advances one step. The button's tag is its 1-based step, so nextClick(null, 1) finds next1
     * with tag 1, sets the step view to position 1, shows step2 and hides step1. Button ids, step
     * layout ids and the tags set in initView must keep matching.
     */
    public void nextClick(Button btn, int stepNum) {
        btn = null == btn ? (Button) findViewById(UIUtils.getId("id", "next" + stepNum)) : btn;
        int t = (int) btn.getTag();
        steps.setComplectingPosition(t);
        LinearLayout layout2 = (LinearLayout) findViewById(UIUtils.getId("id", "step" + (t + 1)));
        LinearLayout layout1 = (LinearLayout) findViewById(UIUtils.getId("id", "step" + t));
        layout2.setVisibility(View.VISIBLE);
        layout1.setVisibility(View.GONE);
    }

    /**
     * 返回上一步
     * @param btn
     * @param stepNum
     */
    private void backClick(Button btn, int stepNum) {
        // stepNum is the current position, and button next<position> carries that position as its
        // tag. From position 1 it finds next1, sets position 0, shows step1 and hides step2.
        btn = null == btn ? (Button) findViewById(UIUtils.getId("id", "next" + (stepNum))) : btn;
        int position = (int) btn.getTag();
        steps.setComplectingPosition(position - 1);
        LinearLayout layout2 = (LinearLayout) findViewById(UIUtils.getId("id", "step" + (position + 1)));
        LinearLayout layout1 = (LinearLayout) findViewById(UIUtils.getId("id", "step" + position));
        layout1.setVisibility(View.VISIBLE);
        layout2.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // At the first position there is no step to go back to, so the login screen opens instead
        // and this screen finishes.
        if (steps.getComplectionPostion() == 0) {
            Intent intent = new Intent(FinishUserInofActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            backClick(null, steps.getComplectionPostion());
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mToolbar.setTitle(" ");
        mToolbarTitle.setText("绑定手机号");

        // Throws a NullPointerException if the intent has no extras or no DTO under this key.
        ThirdLoginDTO thirdLoginDTO = getIntent().getExtras().getParcelable(OBJ_THIRD_LOGIN_DTO_KEY);
        openId = thirdLoginDTO.openId;
        nickName = thirdLoginDTO.nickname;
        photo = thirdLoginDTO.photo;
        bindType = thirdLoginDTO.type;
        sex = thirdLoginDTO.sex;

        // Buttons next1 to nextN get tags 1 to N, the step numbers that nextClick and backClick
        // read back.
        for (int i = 0; i < steps.getStepSum(); i++) {
            Button btn = (Button) findViewById(UIUtils.getId("id", "next" + (i + 1)));
            btn.setTag(i + 1);
            btn.setOnClickListener(view -> {
                // next1 only requests a code; the step advances later, in
                // getRegisteVerifyCodeSuccess, once the server accepts the number.
                if (btn.getId() == UIUtils.getId("id", "next1")) {
                    getRegisteVerifyCode(new VerifyCodeDTO(phone.getText().toString()));
                } else {
                    // Any other next button acts only at the position one below the step count,
                    // where it starts the code check.
                    if (steps.getComplectionPostion() == steps.getStepSum() - 1) {//如果到了最后一步
                        lastStep();
                    }
                }
            });
        }
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a number of exactly 11 characters enables the first button and is copied to
                // showPhone; any other length, including empty, disables the button and clears the
                // copy.
                if (phone.getText().length() > 0) {
                    if (phone.getText().length() == 11) {
                        next1.setEnabled(true);
                        showPhone.setText(phone.getText());
                    } else {
                        next1.setEnabled(false);
                        showPhone.setText("");
                    }
                } else {
                    next1.setEnabled(false);
                    showPhone.setText("");
                }
            }
        });
        code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Accepted code lengths are 4 or 6; a 5-character code keeps next2 disabled.
                if (code.getText().length() == 4 || code.getText().length() == 6) {
                    next2.setEnabled(true);
                } else {
                    next2.setEnabled(false);
                }
            }
        });

        time = new TimeCount(60);
        time.setOnFinsh(() -> {
            sendCode.setText("重新发送");
            sendCode.setEnabled(true);
        });

        // The tick value is in milliseconds and is shown as whole seconds: 45300 gives 45.
        time.setOnTick(millisUntilFinished -> {
            sendCode.setEnabled(false);
            sendCode.setText("重新发送" + millisUntilFinished / 1000 + "秒");
        });

        // Resending reuses the full request path, so a successful resend also calls
        // nextClick(null, 1) again and restarts the timer.
        sendCode.setOnClickListener(view -> {
            getRegisteVerifyCode(new VerifyCodeDTO(phone.getText().toString()));
        });
    }


    /**
     * Verifies the typed code against the typed phone; registration follows in
     * checkVerifyCodeSuccess.
     */
    public void lastStep() {
        checkVerifyCode(new VerifyCodeDTO(phone.getText().toString(), code.getText().toString()));
    }


    @Override
    public void getRegisteVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.getRegisteVerifyCode(verifyCodeDTO);
    }

    @Override
    public void checkVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.checkVerifyCode(verifyCodeDTO);
    }

    @Override
    public void thirdRegist(ThirdRegisterDTO thirdRegisterDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.thirdRegist(thirdRegisterDTO);
    }

    @Override
    public void getRegisteVerifyCodeSuccess(ServiceResult<Boolean> resultServiceResult) {
        nextClick(null, 1);
        startTime();
    }

    @Override
    public void checkVerifyCodeSuccess(ServiceResult<Boolean> resultServiceResult) {
        // The openId goes into the qq or weixin field according to bindType; any other type leaves
        // both fields unset.
        ThirdRegisterDTO thirdRegisterDTO = new ThirdRegisterDTO(phone.getText().toString(), sex, nickName, photo);
        if (StringUtils.equals(bindType, "qq")) {
            thirdRegisterDTO.qq = openId;
        } else if (StringUtils.equals(bindType, "weixin")) {
            thirdRegisterDTO.weixin = openId;
        }

        thirdRegist(thirdRegisterDTO);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against initView never having run, since time is assigned only there.
        if (time != null) {
            time.cancel();
        }
    }
}
