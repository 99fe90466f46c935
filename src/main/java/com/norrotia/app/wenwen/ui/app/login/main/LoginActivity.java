/*
 * Screen for signing in by phone number with a one-time code, or through QQ or WeChat, with each
 * path handing its request to the presenter and reacting to its callbacks. The phone path sends a
 * code, starts a 60-second resend countdown on a Handler, then submits the number, code and device
 * MAC address. A successful login fetches the user's details, stores them as the current user and
 * finishes, first showing a reward dialog when the login result carried one. The third-party path
 * runs LoginApi and turns the returned profile into a bind-verification request, while
 * gotoFinishUserInfo opens the profile-completion screen. switchLoginModel flips between the two
 * modes and is also called once from initView.
 */
package com.norrotia.app.wenwen.ui.app.login.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.DeviceUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.ToastUtil;
import com.norrotia.app.wenwen.data.dto.login.LoginDTO;
import com.norrotia.app.wenwen.data.dto.login.LoginResultDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdBindVerifyDTO;
import com.norrotia.app.wenwen.data.dto.login.ThirdLoginDTO;
import com.norrotia.app.wenwen.data.dto.login.VerifyCodeDTO;
import com.norrotia.app.wenwen.data.dto.login.ZhendiLoginResultDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.invite.ExchangeInviteCodeResultDTO;
import com.norrotia.app.wenwen.data.dto.system.DeviceInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.entity.baseifo.USER_PROPERTY_ENUM;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.app.login.api.LoginApi;
import com.norrotia.app.wenwen.ui.app.login.api.OnLoginListener;
import com.norrotia.app.wenwen.ui.app.login.thirdlogin.FinishUserInofActivity;
import com.norrotia.app.wenwen.ui.app.login.zhendilogin.ZhendiLoginActivity;
import com.norrotia.app.wenwen.ui.app.mine.aboutus.AboutUsDTO;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.OnReWardDialogClickListener;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;
import com.norrotia.app.wenwen.ui.app.payment.util.PaymentDialogUtil;
import com.norrotia.share.AppClientUtil;
import com.tencent.bugly.imsdk.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;

@Router("native.app.login")
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginProtocol.View {
    @BindView(R.id.m_phone_code)
    EditText mPhoneCode;
    @BindView(R.id.m_verify_code)
    EditText mVerifyCode;
    @BindView(R.id.m_send_code_btn)
    StateButton mSendCodeBtn;
    @BindView(R.id.m_qq_btn)
    PercentRelativeLayout qqBtn;
    @BindView(R.id.m_weixin_btn)
    PercentRelativeLayout wxBtn;
    @BindView(R.id.login_model_mobile_container)
    PercentRelativeLayout loginModelMobileContainer;
    @BindView(R.id.login_model_third_container)
    PercentRelativeLayout loginModelThirdContainer;


    @BindView(R.id.login_model_text)
    AppCompatTextView loginModelText;
    @BindView(R.id.vBtLine)
    View vLine;
    /**
     * Seconds left before the send button re-enables; it rests at 60 and the countdown decrements
     * it once per tick.
     */
    private int sendVerifyCodeDefaultDelayTime = 60;

    /**
     * Held only when the login result carries a reward, because getUserDetailSuccess reads its
     * reward to show the dialog.
     */
    private LoginResultDTO loginResultDTO;

    private boolean isFromUser = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_login_main;
    }


    @Override
    public void initView() {
        // Because switchLoginModel toggles, the starting mode is the opposite of the layout's
        // initial visibility: a mobile container inflated visible means the screen opens in
        // third-party mode.
        switchLoginModel();
    }

    /**
     * A single runnable instance lets removeCallbacks cancel any pending tick before a new one is
     * posted.
     */
    private TimeCountDownRunable mTimeCountDownRunable = new TimeCountDownRunable();
    private Handler mHandler = new Handler();

    @Override
    public void login(LoginDTO loginDTO) {
        ProcessDialogUtil.show(LoginActivity.this);
        mPresenter.login(loginDTO);
    }

    @Override
    public void thirdBindVerify(ThirdBindVerifyDTO thirdBindVerifyDTO) {
        ProcessDialogUtil.show(LoginActivity.this);
        mPresenter.thirdBindVerify(thirdBindVerifyDTO);
    }

    @Override
    public void gotoFinishUserInfo(ThirdLoginDTO thirdLoginDTO) {
        Intent intent = new Intent(LoginActivity.this, FinishUserInofActivity.class);
        Bundle bundle = new Bundle();
        // FinishUserInofActivity must read the DTO back under this same key.
        bundle.putParcelable("OBJ_THIRD_LOGIN_DTO_KEY", thirdLoginDTO);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void loginSuccess(ServiceResult<LoginResultDTO> result) {
        showMsg("登录成功");
        ((WenWenApplication) getApplication()).initXinGeSDK();
        // A reward in the result selects getUserDetail, whose success path shows the reward dialog
        // before finishing; without one, getUserDetail2 stores the user and finishes at once.
        if (result.data != null && result.data.reward != null) {
            loginResultDTO = result.data;
            getUserDetail();
        } else {
            getUserDetail2();
        }
        // Device info is recorded on every success path: here, in loginSuccess2 and for the zhendi
        // account.
        addDeviceRecordInfo(DeviceUtil.getDeviceInfo(LoginActivity.this));

    }

    @Override
    public void loginSuccess2(ServiceResult<String> result) {
        showMsg("登录成功");
        ((WenWenApplication) getApplication()).initXinGeSDK();
        getUserDetail2();
        addDeviceRecordInfo(DeviceUtil.getDeviceInfo(LoginActivity.this));
    }

    @Override
    public void zhendiAccountLoginSuccess(ServiceResult<ZhendiLoginResultDTO> result) {
        showMsg("登录成功");
        ((WenWenApplication) getApplication()).initXinGeSDK();
        addDeviceRecordInfo(DeviceUtil.getDeviceInfo(LoginActivity.this));
        // Unlike the other success paths, no user details are fetched here; the screen closes
        // straight after recording the device.
        finish();
    }


    @Override
    public void addDeviceRecordInfo(DeviceInfoDTO mDeviceInfoDTO) {
        mPresenter.addDeviceRecordInfo(mDeviceInfoDTO);
    }

    @Override
    public void getUserDetail() {
        mPresenter.getUserDetail();
    }

    @Override
    public void getUserDetailSuccess(ServiceResult<UserBean> result) {
        UserBean mUserBean = result.data;
        WenWenApplication.currentUser().photo = mUserBean.photo;
        WenWenApplication.currentUser().invitation = mUserBean.invitation;
        WenWenApplication.currentUser().nickname = mUserBean.nickname;
        WenWenApplication.currentUser().rewardBeanNum = mUserBean.rewardBeanNum;
        // The mobile number doubles as the user id, both on the current user and for crash
        // reports.
        WenWenApplication.currentUser().id = mUserBean.getMobile();
        CrashReport.setUserId(mUserBean.getMobile());
        UserBeanUtil.putUserBean(mUserBean);
        // After the fields are copied, the fetched bean itself is stored and installed as the
        // current user.
        WenWenApplication.setCurrentUser(result.data);
        // The activity finishes from onDismiss, via handleCoupon; the commit button only dismisses
        // the dialog.
        ReWardDialogUtil.showReWardDialog(LoginActivity.this, loginResultDTO.reward, new OnReWardDialogClickListener() {
            @Override
            public void onCommitClick(AppCompatDialog mCouponCodeDialog) {
                ReWardDialogUtil.dismissReWardDialog();
            }

            @Override
            public void onDismiss(AppCompatDialog mExchangeCouponCodeDialog) {
                handleCoupon();
            }
        });
    }

    @Override
    public void getUserDetail2() {
        mPresenter.getUserDetail2();
    }

    @Override
    public void getUserDetailSuccess2(ServiceResult<UserBean> result) {
        // Same user update as getUserDetailSuccess, but it finishes at once with no reward dialog.
        UserBean mUserBean = result.data;
        WenWenApplication.currentUser().photo = mUserBean.photo;
        WenWenApplication.currentUser().invitation = mUserBean.invitation;
        WenWenApplication.currentUser().nickname = mUserBean.nickname;
        WenWenApplication.currentUser().rewardBeanNum = mUserBean.rewardBeanNum;
        WenWenApplication.currentUser().id = mUserBean.getMobile();
        CrashReport.setUserId(mUserBean.getMobile());
        UserBeanUtil.putUserBean(mUserBean);
        WenWenApplication.setCurrentUser(result.data);
        finish();
    }


    private void handleCoupon() {
        finish();
    }


    @OnClick({R.id.m_send_code_btn, R.id.m_login_btn, R.id.m_qq_btn, R.id.m_weixin_btn,
            R.id.m_zhendi_btn, R.id.login_model_switch_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_send_code_btn:
                // Both the empty check and the request use the trimmed number, so a number made
                // only of spaces is rejected.
                if (StringUtils.isEmpty(StringUtils.trim(mPhoneCode.getText().toString()))) {
                    showMsg("手机号不能为空");
                    return;
                }
                getLoginVerifyCode(new VerifyCodeDTO(StringUtils.trim(mPhoneCode.getText().toString())));
                break;
            case R.id.m_login_btn:
                String mobile = StringUtils.trim(mPhoneCode.getText().toString());
                String verifyCode = StringUtils.trim(mVerifyCode.getText().toString());
                // msg stays empty when both fields pass; the phone check wins when both are blank,
                // so only one message is shown.
                String msg = "";
                if (StringUtils.isEmpty(mobile)) {
                    msg = "手机号不能为空";
                } else if (StringUtils.isEmpty(verifyCode)) {
                    msg = "动态密码不能为空";
                }
                if (!StringUtils.isEmpty(msg)) {
                    showMsg(msg);
                    return;
                }

                // The device MAC address travels with the number and code in the LoginDTO.
                String macAddr = AboutUsDTO.getDevMacAddr(this);
                LoginDTO loginDTO = new LoginDTO(mobile, verifyCode, macAddr);

                login(loginDTO);
                break;
            case R.id.m_qq_btn:
                long mNowTime = System.currentTimeMillis();
                // Taps within 2000 ms of the previous one are ignored and also restart the window,
                // and the timestamp is shared with the WeChat button: after a login starts at 0
                // ms, taps at 1500 and 3000 ms are both ignored, since only 1500 ms have passed at
                // each, and the next login starts at 5001 ms or later.
                if ((mNowTime - mClickTimeLength) > 2000) {
                    mClickTimeLength = mNowTime;
                    ToastUtil.show("QQ启动中");
                    if (AppClientUtil.isQQClientAvailable(this)) {
                        // The progress dialog stays up until LoginApi.handleMessage hides it on
                        // complete, error or cancel.
                        ProcessDialogUtil.show(LoginActivity.this, false);
                        login("QQ");
                    } else {
                        showMsg("未安装QQ,请先安装QQ");
                    }
                } else {
                    mClickTimeLength = mNowTime;
                }
                break;
            case R.id.m_weixin_btn:
                mNowTime = System.currentTimeMillis();
                if ((mNowTime - mClickTimeLength) > 2000) {
                    mClickTimeLength = mNowTime;
                    ToastUtil.show("微信启动中");
                    if (AppClientUtil.isWeixinAvilible(this)) {
                        ProcessDialogUtil.show(LoginActivity.this, false);
                        login("Wechat");
                    } else {
                        showMsg("未安装微信，请先安装微信");
                    }
                } else {
                    mClickTimeLength = mNowTime;
                }
                break;
            case R.id.m_zhendi_btn:
                Intent intent = new Intent(LoginActivity.this, ZhendiLoginActivity.class);
                intent.putExtra("LoginType", "login");
                startActivity(intent);
                break;
            case R.id.login_model_switch_btn:
                switchLoginModel();
                break;
        }
    }


    protected void switchLoginModel() {
        vLine.setVisibility(View.VISIBLE);
        if (loginModelMobileContainer.getVisibility() == View.VISIBLE) {//手机验证码模式
            loginModelMobileContainer.setVisibility(View.GONE);

            // The label names the mode the switch button leads to, not the current one.
            loginModelText.setText("手机验证码登录");

            loginModelThirdContainer.setVisibility(View.VISIBLE);
            // Each third-party button is shown only if its client is installed, checked again on
            // every switch.
            if (isQQClientAvailable(this)) {
                qqBtn.setVisibility(View.VISIBLE);
            } else {
                qqBtn.setVisibility(View.GONE);
            }
            if (isWeixinAvilible(this)) {
                wxBtn.setVisibility(View.VISIBLE);
            } else {
                wxBtn.setVisibility(View.GONE);
            }
        } else {//第三方模式
            loginModelMobileContainer.setVisibility(View.VISIBLE);

            loginModelText.setText("第三方登陆");

            loginModelThirdContainer.setVisibility(View.GONE);

            // With neither client installed, the label and divider are hidden so the switch offers
            // nothing to reach; nothing in this class makes the label visible again.
            if (!isQQClientAvailable(this) && !isWeixinAvilible(this)) {
                loginModelText.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void exchangeCouponCode(ExchangeInviteCodeDTO mExchangeInviteCodeDTO) {
        ProcessDialogUtil.show(LoginActivity.this);
        mPresenter.exchangeCouponCode(mExchangeInviteCodeDTO);
    }

    @Override
    public void exchangeCouponCodeSuccess(ServiceResult<ExchangeInviteCodeResultDTO> result) {
        // A null result, a result without a reward and a dismissed reward dialog all end in
        // finish.
        if (result.data != null) {
            isFromUser = true;
            PaymentDialogUtil.dismissCouponCodeDialog();
            if (result.data.reward != null) {
                ReWardDialogUtil.showReWardDialog(LoginActivity.this, result.data.reward, new OnReWardDialogClickListener() {
                    @Override
                    public void onCommitClick(AppCompatDialog mCouponCodeDialog) {
                        ReWardDialogUtil.dismissReWardDialog();
                    }

                    @Override
                    public void onDismiss(AppCompatDialog mExchangeCouponCodeDialog) {
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void getLoginVerifyCode(VerifyCodeDTO verifyCodeDTO) {
        ProcessDialogUtil.show(LoginActivity.this);
        mPresenter.getLoginVerifyCode(verifyCodeDTO);
    }

    @Override
    public void getLoginVerifyCodeSuccess(ServiceResult<Boolean> result) {
        // The button stays disabled until the countdown reaches zero; clearing a pending tick
        // first keeps a repeat success from running two countdowns at once.
        mSendCodeBtn.setEnabled(false);
        mHandler.removeCallbacks(mTimeCountDownRunable);
        mHandler.postDelayed(mTimeCountDownRunable, 1000);
    }

    private long mClickTimeLength = 0;

    /**
     * platformName must match the names checked in onLogin, "QQ" and "Wechat", because onLogin
     * switches on the platform name that LoginApi hands back; any other name is ignored.
     */
    private void login(String platformName) {
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener(new OnLoginListener() {
            @Override
            public boolean onLogin(String platform, HashMap res) {
                // A null profile leaves the request unsent; LoginApi has already hidden the
                // progress dialog before this runs.
                if (res != null) {
                    switch (platform) {
                        case "QQ":
                            Platform qq = ShareSDK.getPlatform(QQ.NAME);
                            // The avatar URL from the profile map's figureurl_qq_2 entry is
                            // preferred, with the icon from the platform database as the fallback
                            // when it is empty.
                            String userIcon = (String) res.get("figureurl_qq_2");
                            if (StringUtils.isEmpty(userIcon)) {
                                userIcon = qq.getDb().getUserIcon();
                            }
                            String qqOpenId = qq.getDb().getUserId();
                            ProcessDialogUtil.hide();
                            // Gender maps to MALE only when the stored gender equals MALE_SIM's
                            // code; any other value becomes FEMALE.
                            ThirdBindVerifyDTO thirdBindVerifyDTO = new ThirdBindVerifyDTO(qqOpenId, "qq",
                                    qq.getDb().getUserName(),
                                    StringUtils.equals(qq.getDb().getUserGender(), USER_PROPERTY_ENUM.MALE_SIM.code) ? USER_PROPERTY_ENUM.MALE.code : USER_PROPERTY_ENUM.FEMALE.code,
                                    userIcon);
                            // The open id is copied into the platform-specific field, qq here and
                            // weixin for WeChat.
                            thirdBindVerifyDTO.qq = thirdBindVerifyDTO.openId;
                            thirdBindVerify(thirdBindVerifyDTO);
                            break;

                        case "Wechat":
                            Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                            // Unlike QQ, the avatar and name come only from the platform database,
                            // not from the profile map.
                            String weiXinPpenId = weixin.getDb().getUserId();
                            ProcessDialogUtil.hide();
                            ThirdBindVerifyDTO thirdBindVerifyDTO1 = new ThirdBindVerifyDTO(weiXinPpenId, "weixin",
                                    weixin.getDb().getUserName(),
                                    StringUtils.equals(weixin.getDb().getUserGender(), USER_PROPERTY_ENUM.MALE_SIM.code) ? USER_PROPERTY_ENUM.MALE.code : USER_PROPERTY_ENUM.FEMALE.code,
                                    weixin.getDb().getUserIcon());
                            thirdBindVerifyDTO1.weixin = thirdBindVerifyDTO1.openId;
                            thirdBindVerify(thirdBindVerifyDTO1);
                            break;
                    }
                }
                // LoginApi does not read the return value.
                return true;
            }
        });
        api.login(this);
    }

    private class TimeCountDownRunable implements Runnable {

        @Override
        public void run() {
            mHandler.removeCallbacks(mTimeCountDownRunable);
            // Each tick shows the remaining seconds and posts the next one a second later: from
            // 60, the first tick shows 59, and the sixtieth reaches 0, re-enables the button,
            // restores its plain label and resets the count to 60.
            sendVerifyCodeDefaultDelayTime--;
            mSendCodeBtn.setText("重新发送(" + sendVerifyCodeDefaultDelayTime + ")");
            if (sendVerifyCodeDefaultDelayTime <= 0) {
                mSendCodeBtn.setEnabled(true);
                mSendCodeBtn.setText("重新发送");
                sendVerifyCodeDefaultDelayTime = 60;
            } else {
                mHandler.postDelayed(mTimeCountDownRunable, 1000);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps the countdown from updating views after the activity is
        // destroyed.
        mHandler.removeCallbacks(mTimeCountDownRunable);
        super.onDestroy();
    }


    /**
     * Scans every installed package for an exact package-name match; a null list counts as not
     * installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Same scan as isWeixinAvilible against a different package name; switchLoginModel uses this
     * check, while the click handler uses AppClientUtil's.
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


}
