/*
 * Runs a two-step phone binding flow for a Zhendi account. Step one takes an 11-character phone
 * number and requests a verification code; step two takes a 4- or 6-character code and submits
 * user name, phone and code for registration. Each next button's tag holds its 1-based step
 * number, which nextClick and backClick combine with the step view's position to swap the visible
 * step layout. A successful code request moves to step two and starts the resend countdown.
 */
package com.norrotia.app.wenwen.ui.app.login.zhendiBindPhone;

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
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiAccountDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiRegisterDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.HorizontalStepView;
import com.norrotia.app.wenwen.library.view.widget.timecount.TimeCount;
import com.norrotia.app.wenwen.ui.app.login.main.LoginActivity;

//绑定手机号码
public class ZhendiBindPhoneActivity extends BaseActivity<ZhendiBindPhonePresenter, ZhendiBindPhoneModel> implements
    ZhendiBindPhoneProtocol.View {

  @BindView(R.id.m_toolbar_title)
  TextView mToolbarTitle;
  @BindView(R.id.m_toolbar)
  Toolbar mToolbar;

  @BindView(R.id.stepid)
  public HorizontalStepView steps;
  @BindView(R.id.phone)
  public EditText phone;
  @BindView(R.id.showPhone)
  public TextView showPhone;
  @BindView(R.id.next1)
  public Button next1;
  @BindView(R.id.next2)
  public Button next2;
  @BindView(R.id.code)
  public EditText code;
  @BindView(R.id.sendCode)
  public Button sendCode;

  /**
   * Keeps sendCode disabled between resends; it is created in initView and cancelled in onDestroy.
   */
  private TimeCount time;

  public static final String OBJ_ZHENDI_LOGIN_DTO_KEY = "OBJ_ZHENDI_LOGIN_DTO_KEY";
  /**
   * Taken from the account in the launching intent and sent with the registration.
   */
  private String userName = "";

  @Override
  public int getLayoutId() {
    return R.layout.activity_app_login_finish_userinfo;
  }

  public void startTime() {
    time.start();
    sendCode.setEnabled(false);
  }

  /**
   * Moves forward one step. With the button tagged n, the position becomes n, layout step n+1 is
   * shown and step n hidden; for example next1 (tag 1) shows step2 and hides step1. A null btn is
   * looked up by the id name "next" + step.
   */
  public void nextClick(Button btn, int step) {
    int tmp = (Integer) ((btn == null) ? (Button) findViewById(UIUtils.getId("id", "next" + step)) : btn).getTag();
    steps.setComplectingPosition(tmp);
    LinearLayout l = (LinearLayout) findViewById(UIUtils.getId("id", "step" + (tmp + 1)));
    LinearLayout l1 = (LinearLayout) findViewById(UIUtils.getId("id", "step" + tmp));
    l.setVisibility(View.VISIBLE);
    l1.setVisibility(View.GONE);
  }

  /**
   * Undoes nextClick for the button tagged n: position n-1, step n shown, step n+1 hidden. From
   * position 1, onBackPressed passes 1, so next1 is used and step1 returns.
   */
  private void backClick(Button btn, int step) {
    int tmp = (Integer) ((btn == null) ? (Button) findViewById(UIUtils.getId("id", "next" + step)) : btn).getTag();
    steps.setComplectingPosition(tmp - 1);
    LinearLayout l = (LinearLayout) findViewById(UIUtils.getId("id", "step" + (tmp + 1)));
    LinearLayout l1 = (LinearLayout) findViewById(UIUtils.getId("id", "step" + tmp));
    l1.setVisibility(View.VISIBLE);
    l.setVisibility(View.GONE);
  }

  @Override
  public void onBackPressed() {
    // Position 0 is the first step, so back leaves for the login screen instead of stepping back.
    if (steps.getComplectionPostion() == 0) {
      Intent intent = new Intent(this, LoginActivity.class);
      startActivity(intent);
      finish();
    } else {
      backClick(null, steps.getComplectionPostion());
    }
  }

  @Override
  public void initView() {
    setSupportActionBar(mToolbar);
    mToolbar.setNavigationOnClickListener((View v) -> onBackPressed());
    mToolbar.setTitle(" ");
    mToolbarTitle.setText("绑定手机号");

    // The launching intent must carry a ZhendiAccountDTO under OBJ_ZHENDI_LOGIN_DTO_KEY; if the
    // extras or that entry are missing, this line or the next fails.
    ZhendiAccountDTO zhendiAccountDTO = getIntent().getExtras().getParcelable(OBJ_ZHENDI_LOGIN_DTO_KEY);

    userName = zhendiAccountDTO.userName;

    // Tags next1..nextN with 1..N, the step numbers that nextClick and backClick read back.
    for (int i = 0; i < steps.getStepSum(); i++) {
      Button btn = (Button) findViewById(UIUtils.getId("id", "next" + (i + 1)));
      btn.setTag(i + 1);
      btn.setOnClickListener(v -> {
        if (btn.getId() == UIUtils.getId("id", "next1")) {
          // 输入手机号，发送验证码
          getVerifyCode(new VerifyCodeDTO(phone.getText().toString()));
        } else {
          //验证验证码，绑定手机号
          if (steps.getComplectionPostion() == steps.getStepSum() - 1) {
            // Reached only on the last position (stepSum minus 1); both inputs are trimmed before
            // sending.
            String phoneText = StringUtils.trim(phone.getText().toString());
            String verifyCode = StringUtils.trim(code.getText().toString());
            ZhendiRegisterDTO zhendiRegisterDTO = new ZhendiRegisterDTO(userName, phoneText, verifyCode);
            zhendiRegister(zhendiRegisterDTO);
          }
        }
      });
    }

    phone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {

        // next1 is enabled only at exactly 11 characters; showPhone mirrors the number then and is
        // emptied otherwise.
        if (phone.getText().length() > 0 && phone.getText().length() == 11) {
          next1.setEnabled(true);
          showPhone.setText(phone.getText());
        } else {
          next1.setEnabled(false);
          showPhone.setText("");
        }
      }
    });

    code.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // A code of 4 or 6 characters enables next2; 5 or 7 leave it disabled.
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
    // The tick value is divided by 1000 into whole seconds, so 45000 shows as "重新发送45秒".
    time.setOnTick((t) -> {
      sendCode.setEnabled(false);
      sendCode.setText("重新发送" + (t / 1000) + "秒");
    });

    // Resending reuses getVerifyCode, so a success runs nextClick(null, 1) again, which only
    // re-applies step two.
    sendCode.setOnClickListener((v) -> getVerifyCode(new VerifyCodeDTO(phone.getText().toString())));

  }

  @Override
  public void getVerifyCode(VerifyCodeDTO verifyCodeDTO) {
    // The presenter hides this dialog on success, failure and error alike.
    ProcessDialogUtil.show(this);
    mPresenter.getVerifyCode(verifyCodeDTO);
  }

  @Override
  public void zhendiRegister(ZhendiRegisterDTO zhendiRegisterDTO) {
    ProcessDialogUtil.show(this);
    mPresenter.zhendiRegister(zhendiRegisterDTO);
  }

  @Override
  public void getVerifyCodeSuccess(ServiceResult<Boolean> result) {
    nextClick(null, 1);
    startTime();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the countdown so its callbacks stop touching the views after destroy.
    if (time != null)
      time.cancel();
  }
}
