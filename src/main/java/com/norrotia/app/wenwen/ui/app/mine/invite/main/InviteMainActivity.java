/*
 * Shows the current user's invitation code and score description, and lets the user copy the code,
 * open the invited-user list, or share an invitation to QQ, QZone, WeChat or WeChat Moments. A
 * share button first checks that the matching client app is installed, stores the chosen platform
 * in mSharePlatform, shows a progress dialog and asks the presenter for share content. When the
 * presenter returns a successful result, listShareContentSuccess passes that content and the
 * stored platform to gotoShareApp, which opens the share sheet. A completed share is then reported
 * back to the server through userShareApp.
 */
package com.norrotia.app.wenwen.ui.app.mine.invite.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.share.OnShareResultListener;
import com.norrotia.app.wenwen.base.util.share.SHARE_TYPE;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.share.AppClientUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;

import java.util.HashMap;
import java.util.List;

/**
 * The router library can open this screen by the route string given here.
 */
@Router("native.app.mine.invite.main")
public class InviteMainActivity extends BaseActivity<InviteMainPresenter,
          InviteMainModel> implements InviteMainProtocol.View {

    @BindView(R.id.m_toolbar) Toolbar mToolbar;
    @BindView(R.id.m_invite_code) Button mInviteCode;
    @BindView(R.id.m_wendou_value) TextView mWendouValue;
    /**
     * Set in onViewClicked before the content request and read only when the response arrives in
     * listShareContentSuccess, so a second share tap before the first response replaces the
     * platform both responses will use.
     */
    private String mSharePlatform;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_invite_main;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(v -> finish());
        // When the user's invitation is empty according to StringUtils.isEmpty, the button shows
        // the literal "66666" instead, and the copy actions below then copy that text.
        mInviteCode.setText(StringUtils.isEmpty(WenWenApplication.currentUser().getInvitation()) ?
                "66666" : WenWenApplication.currentUser().getInvitation());
        mWendouValue.setText(WenWenApplication.currentUser().getScoreNumDesc());
    }

    @OnClick({R.id.m_qq_btn, R.id.m_copy_invite_code_btn, R.id.m_invite_code, R.id.m_wechat_btn,
            R.id.m_to_share_list_btn, R.id.m_wechatmoments_btn, R.id.m_qzone_btn})
    public void onViewClicked(View v) {
        // The clipboard manager is fetched on every click, although only the two copy cases use
        // it.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        switch (v.getId()) {
            case R.id.m_qq_btn:
                // QQ and QZone both require the QQ client, and WeChat and WeChat Moments both
                // require the WeChat client; when the client is missing, a message is shown and no
                // request is made.
                if (!AppClientUtil.isQQClientAvailable(this)) {
                    showMsg("未安装QQ,请先安装QQ");
                } else {
                    // These platform names are handed unchanged to OnekeyShare.setPlatform in
                    // gotoShareApp once the content arrives.
                    mSharePlatform = "QQ";
                    listShareContent(new UserShareDTO());
                }
                break;
            case R.id.m_wechat_btn:
                if (!AppClientUtil.isWeixinAvilible(this)) {
                    showMsg("未安装微信，请先安装微信");
                } else {
                    mSharePlatform = "Wechat";
                    // A new empty UserShareDTO is sent, so the request carries no fields set here.
                    listShareContent(new UserShareDTO());
                }
                break;
            case R.id.m_wechatmoments_btn:
                if (!AppClientUtil.isWeixinAvilible(this)) {
                    showMsg("未安装微信，请先安装微信");
                } else {
                    mSharePlatform = "WechatMoments";
                    listShareContent(new UserShareDTO());
                }
                break;
            case R.id.m_qzone_btn:
                if (!AppClientUtil.isQQClientAvailable(this)) {
                    showMsg("未安装QQ,请先安装QQ");
                } else {
                    mSharePlatform = "QZone";
                    listShareContent(new UserShareDTO());
                }
                break;
            case R.id.m_copy_invite_code_btn:
                // Copies whatever text the invite-code button currently shows; tapping the code
                // itself does the same.
                cm.setPrimaryClip(ClipData.newPlainText("闻问学堂邀请码", mInviteCode.getText()));
                showMsg("复制成功，可以发给朋友们了");
                break;
            case R.id.m_invite_code:
                cm.setPrimaryClip(ClipData.newPlainText("闻问学堂邀请码", mInviteCode.getText()));
                showMsg("复制成功，可以发给朋友们了");
                break;
            case R.id.m_to_share_list_btn:
                // Opens the invited-user list through its router code.
                Routers.open(this, ROUTER_CODE.MINE_INVITE_USER_LIST.code);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the share through ShareUtil with the app name, the INVITE share type, the fetched
     * content list and the current user. The listener shows a message for each outcome, and only a
     * completed share calls userShareApp, which reports it to the server with an empty
     * UserShareDTO.
     */
    private void gotoShareApp(String shareCode, List<UserShareContentRespDto> respDtoList) {
        OnekeyShare oks = ShareUtil.initSharePara(UIUtils.getString(R.string.app_name),
                SHARE_TYPE.INVITE, respDtoList, WenWenApplication.currentUser(), null, new OnShareResultListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object>
                            hashMap) {
                        showMsg("分享成功");
                        userShareApp(new UserShareDTO());
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        showMsg("分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        showMsg("分享取消");
                    }
                });
        // Targets the single platform chosen by the button, keeps the share non-silent and
        // disables single sign-on during authorization before the sheet is shown.
        oks.setPlatform(shareCode);
        oks.setSilent(false);
        oks.disableSSOWhenAuthorize();
        oks.show(this);
    }

    @Override
    public void userShareApp(UserShareDTO mUserShareDTO) {
        mPresenter.userShareApp(mUserShareDTO);
    }

    @Override
    public void userShareAppSuccess(ServiceResult<UserShareResultDTO> result) {
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // The presenter hides this dialog in both its success and error paths.
        ProcessDialogUtil.show(this);
        mPresenter.listShareContent(mUserShareDTO);
    }

    @Override
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result) {
        // Reads mSharePlatform as it stands when the response arrives, not when the request was
        // made.
        gotoShareApp(mSharePlatform, result.data);
    }
}
