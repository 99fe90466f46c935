/*
 * Builds and launches OnekeyShare share requests. initSharePara first looks up the server-supplied
 * title and text through getShareParams. It then picks a link builder by SHARE_TYPE, using values
 * from the optional ArrayMap, and adds the site, logo, location and a callback that relays results
 * to an OnShareResultListener. showShareBottomSheet takes that oks and shows a four-column
 * platform grid in a BottomSheetLayout; a tap checks that the matching client app is installed
 * before it sets the platform and calls showShare. The static view fields are written and then
 * cleared within one showShareBottomSheet call, so they carry no state between calls.
 */
package com.norrotia.app.wenwen.base.util.share;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.share.adapter.ShareItem;
import com.norrotia.app.wenwen.base.util.share.adapter.ShareItemAdapter;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.cookiemsg.CookieBar;
import com.norrotia.share.AppClientUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 分享通用方法
 */
public class ShareUtil {
    /*分享页面View*/
    private static LayoutInflater mLayoutInflater;
    /**
     * These views are only held while showShareBottomSheet builds the sheet and are cleared once
     * it is shown.
     */
    private static View mRootView;
    /**
     * Like mRootView, this and the two fields below are filled during showShareBottomSheet and
     * nulled at its end.
     */
    private static RecyclerView mRecyclerView;
    private static TextView mTitle;
    private static ShareItemAdapter mAdapter;


    /**
     * 展示分享界面
     */
    public static void showShare(Context context, OnekeyShare oks) {
        // Silent mode is switched off on every launch, whatever the caller set on oks earlier.
        oks.setSilent(false);

        //禁用微博sso
        oks.disableSSOWhenAuthorize();
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 展示分享底部sheet
     */
    public static void showShareBottomSheet(final Activity mContext,
                                            final BottomSheetLayout mBottomSheetLayout,
                                            final OnekeyShare oks) {
        /*View设置*/
        mLayoutInflater = LayoutInflater.from(mContext);
        // The view is inflated with no parent, so the root's layout_ attributes are not applied
        // here; the sheet becomes its parent through showWithSheetView.
        mRootView = mLayoutInflater.inflate(R.layout.fragment_share_bottom_sheet_layout, null);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.m_recyclerview);
        mTitle = (TextView) mRootView.findViewById(R.id.m_bottom_title);
        // Four columns match the four platform entries added below, so all tiles fit in a single
        // row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Each ShareItem pairs a label with a platform code; the click handler compares the code,
        // not the label, and passes it to oks.setPlatform.
        final ArrayList<ShareItem> mDatas = new ArrayList<>();
        mDatas.add(new ShareItem("微信好友", "Wechat", R.drawable.ssdk_oks_classic_wechat));//Wechat
        mDatas.add(new ShareItem("朋友圈", "WechatMoments", R.drawable.ssdk_oks_classic_wechatmoments));//WechatMoments
        mDatas.add(new ShareItem("QQ", "QQ", R.drawable.ssdk_oks_classic_qq));//QQ
        mDatas.add(new ShareItem("空间", "QZone", R.drawable.ssdk_oks_classic_qzone));//QZone

        mAdapter = new ShareItemAdapter(mContext, mDatas);
        mRecyclerView.setAdapter(mAdapter);

        // The position is used directly as an index into mDatas, the same list the adapter shows,
        // so the two must stay in the same order.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping the third tile (position 2) gives "QQ", which goes to the QQ
                // install check below.
                String mCode = mDatas.get(position).mCode;

                // Both WeChat targets share one client check; if the app is missing, only a
                // message is shown and the sheet stays open so another platform can be picked.
                if ((StringUtils.equals(mCode, "Wechat") || StringUtils.equals(mCode, "WechatMoments"))
                        && !AppClientUtil.isWeixinAvilible(mContext)) {
                    showMsg(mContext, "未安装微信，请先安装微信");
                } else if ((StringUtils.equals(mCode, "QQ") || StringUtils.equals(mCode, "QZone"))
                        && !AppClientUtil.isQQClientAvailable(mContext)) {
                    showMsg(mContext, "未安装QQ,请先安装QQ");
                } else {
                    // The same oks object is reused for every tap, so each tap overwrites the
                    // platform set before; the sheet is dismissed only after the share is
                    // launched.
                    oks.setPlatform(mCode);
                    showShare(mContext, oks);
                    mBottomSheetLayout.dismissSheet();
                }
            }
        });

        mTitle.setText("分享到");
        // Detaches the view before handing it to the sheet; a newly inflated root has no parent,
        // so this finds nothing to remove.
        mBottomSheetLayout.removeView(mRootView);
        mBottomSheetLayout.showWithSheetView(mRootView);

        // Clearing the statics drops the class's references to the Activity-bound views; the sheet
        // keeps mRootView, and the click listener keeps mDatas, oks and the Activity through its
        // own captured references.
        mLayoutInflater = null;
        mRootView = null;
        mRecyclerView = null;
        mTitle = null;
        mAdapter = null;
    }

    /**
     * 展示消息
     */
    private static void showMsg(Activity mContext, String msg) {
        //信息弹出
        CookieBar.Builder mBuilder = new CookieBar.Builder(mContext);
        // In this class it is used only for the missing-client messages, which appear under a
        // fixed title for 2000 ms.
        mBuilder.setTitle("提示");
        mBuilder.setIcon(R.drawable.ic_cookie_msg_success).setBackgroundColor(R.color.color_cookie_msg_bg_info);
        mBuilder.setMessage(msg).setDuration(2000L).show();
    }

/**
 * 以下是几种分享url获取,保证统一
 */

    /**
     * 获取分享的链接地址
     */
    public static String getShareUrl(@NonNull UserBean mUserBean) {
        // Each value is appended as-is by string concatenation, so a null field is written as the
        // text null in the query.
        return "https://www.vocabapp.example/app/share/share.jsp?" +
                "inviteCode=" + mUserBean.getInvitation() +
                "&level=" + mUserBean.getHonorLevelName() +
                "&wordNum=" + mUserBean.getWordNum() +
                "&winNum=" + mUserBean.winNum +
                "&loseNum=" + mUserBean.loseNum;
    }

    /**
     * 获取邀请的链接地址
     */
    public static String getInviteUrl(@NonNull UserBean mUserBean) {
        // Only the invitation code goes into this link; both invite and section-finish shares
        // point here.
        return "https://www.vocabapp.example/app/share/invite.jsp?" +
                "inviteCode=" + mUserBean.getInvitation();
    }

    /**
     * PK对战邀请地址
     */
    public static String getPkInviteUrl(String chatRoomId, String inviteType, String pkInfoId) {
        // Removes the "@TGS#" marker from the room id (for example "@TGS#abc" becomes "abc") and
        // appends the current epoch milliseconds, so two calls can return different URLs.
        return "https://sys.vocabapp.example/h5/app/invitepk.html?chatRoomId=" + StringUtils.replace(chatRoomId, "@TGS#", "") +
                "&inviteType=" + inviteType +
                "&pkInfoId=" + pkInfoId +
                "&routerCode=9001" +
                "&timestamp=" + new Date().getTime();
    }


    /**
     * 初始化分享参数
     */
    public static OnekeyShare initSharePara(String appName,
                                            @NonNull SHARE_TYPE mShareType,
                                            List<UserShareContentRespDto> respDtoList,
                                            @NonNull UserBean mUser,
                                            ArrayMap<String, String> mExtraPara,
                                            final OnShareResultListener mResultListener) {

        OnekeyShare oks;
        // Looked up once, before the branch; if no list entry matches, title and content come from
        // a newly built dto instead of the server list.
        final UserShareContentRespDto shareContentRespDto = getShareParams(respDtoList, mShareType);

        /*PK邀请*/
        if (mShareType == SHARE_TYPE.PK_INVITE) {
            // The empty-string defaults apply only when mExtraPara is null; a map that lacks a key
            // makes ArrayMap.get return null instead.
            String chatRoomId = "";
            String inviteType = "";
            String pkInfoId = "";

            if (mExtraPara != null) {
                chatRoomId = mExtraPara.get("chatRoomId");
                inviteType = mExtraPara.get("inviteType");
                pkInfoId = mExtraPara.get("pkInfoId");
            }

            oks = initPkInviteSharePara(appName, chatRoomId, inviteType, pkInfoId,
                    shareContentRespDto.title, shareContentRespDto.content);
        }
        /*PK结果*/
        else if (mShareType == SHARE_TYPE.PK_RESULT) {
            // Same rule as above: a missing "pkUserName" key gives null, and an absent map gives
            // "".
            String pkUserName = "";
            if (mExtraPara != null) {
                pkUserName = mExtraPara.get("pkUserName");
            }

            oks = initPkResultSharePara(appName, mUser, pkUserName,
                    shareContentRespDto.title, shareContentRespDto.content);
        }
        /*邀请好友*/
        else if (mShareType == SHARE_TYPE.INVITE) {
            oks = initInvitePara(appName, mUser,
                    shareContentRespDto.title, shareContentRespDto.content);
        }
        /*闯关结束*/
        else if (mShareType == SHARE_TYPE.SECTION_FINISH) {
            // Keys here keep their "m" prefix ("mCostMinute" and so on); callers must use those
            // exact strings, or the values come back null.
            String mCostMinute = "";
            String mTotalSection = "";
            String mTotalWordNum = "";

            if (mExtraPara != null) {
                mCostMinute = mExtraPara.get("mCostMinute");
                mTotalSection = mExtraPara.get("mTotalSection");
                mTotalWordNum = mExtraPara.get("mTotalWordNum");
            }

            // Unlike the other builders, this one is not given appName.
            oks = initSectionPara(mCostMinute, mTotalSection, mTotalWordNum, mUser,
                    shareContentRespDto.title, shareContentRespDto.content);
        }
        /*其他分享*/
        else {
            // The enum has five constants and four have their own branch above, so only NORMAL
            // reaches this fallback.
            oks = initNormalSharePara(appName, mUser,
                    shareContentRespDto.title, shareContentRespDto.content);
        }

        // The callback is set on every path; each method forwards only when a listener was given,
        // so with a null mResultListener the results are dropped.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (mResultListener != null) {
                    mResultListener.onComplete(platform, i, hashMap);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (mResultListener != null) {
                    mResultListener.onError(platform, i, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (mResultListener != null) {
                    mResultListener.onCancel(platform, i);
                }
            }
        });

        //禁用微博sso授权
        oks.disableSSOWhenAuthorize();
        // These settings are applied after the branch, so every share type gets the same logo,
        // site name, venue and location whichever builder ran.
        oks.setVenueName(appName);
        oks.setImageUrl(getShareLogo());
        oks.setSite(appName);
        oks.setVenueDescription(appName + "分享");
        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        oks.setComment("分享");

        // No platform is set here; showShareBottomSheet sets it from the tapped tile just before
        // launch.
        return oks;
    }

    /******************************以下是邀请分享设置*******************************************/

    /**
     * 邀请PK分享
     */
    private static OnekeyShare initPkInviteSharePara(String appName,
                                                     String chatRoomId,
                                                     String inviteType,
                                                     String pkInfoId,
                                                     String title,
                                                     String content) {
        // The PK link is rebuilt for each of the three URL setters, and each build reads the clock
        // again, so the three timestamps can differ by a few milliseconds.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(getPkInviteUrl(chatRoomId, inviteType, pkInfoId));
        oks.setText(content);
        oks.setUrl(getPkInviteUrl(chatRoomId, inviteType, pkInfoId));
        oks.setSiteUrl(getPkInviteUrl(chatRoomId, inviteType, pkInfoId));
        return oks;
    }

    /**
     * 邀请PK结果分享
     */
    private static OnekeyShare initPkResultSharePara(String appName,
                                                     @NonNull UserBean mUser,
                                                     String pkUserName,
                                                     String title,
                                                     String content) {
        // Uses the general share link, as NORMAL does; only the server title and text tell a PK
        // result share apart.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(getShareUrl(mUser));
        oks.setText(content);
        oks.setUrl(getShareUrl(mUser));
        oks.setSiteUrl(getShareUrl(mUser));
        return oks;
    }

    /**
     * 默认样式--常规分享
     */
    private static OnekeyShare initNormalSharePara(String appName,
                                                   @NonNull UserBean mUser,
                                                   String title,
                                                   String content) {
        // Title and text come from the server entry with id "5"; the links all point to the
        // general share page built from the user's stats.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(getShareUrl(mUser));
        oks.setText(content);
        oks.setUrl(getShareUrl(mUser));
        oks.setSiteUrl(getShareUrl(mUser));
        return oks;
    }

    /**
     * 邀请分享
     */
    private static OnekeyShare initInvitePara(String appName,
                                              @NonNull UserBean mUser,
                                              String title,
                                              String content) {
        // All three URL fields point to the invite page, which carries only the user's invitation
        // code.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(getInviteUrl(mUser));
        oks.setText(content);
        oks.setUrl(getInviteUrl(mUser));
        oks.setSiteUrl(getInviteUrl(mUser));
        return oks;
    }

    /**
     * 闯关结束分享
     */
    private static OnekeyShare initSectionPara(String costMinute,
                                               String section,
                                               String wordNum,
                                               @NonNull UserBean mUser,
                                               String title,
                                               String content) {
        // Uses the same links as initInvitePara; the server title and text with id "2" supply the
        // section-finish wording.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setTitleUrl(getInviteUrl(mUser));
        oks.setText(content);
        oks.setUrl(getInviteUrl(mUser));
        oks.setSiteUrl(getInviteUrl(mUser));
        return oks;
    }

    /**
     * 获取分享的图标
     */
    private static String getShareLogo() {
        // Used by initSharePara as the image URL for every share type.
        return "http://www.vocabapp.example/app/res/logo.png";
    }

    /**
     * 获取对应的分享内容
     */
    public static UserShareContentRespDto getShareParams(List<UserShareContentRespDto> respDtoList,
                                                         @NonNull SHARE_TYPE mShareType) {
        // Starts as a new dto, so a list with no matching id still returns a non-null value.
        UserShareContentRespDto contentRespDto = new UserShareContentRespDto();
        // A null respDtoList throws NullPointerException here; an empty list returns the new dto
        // from above.
        for (UserShareContentRespDto respDto : respDtoList) {
            // Each share type maps to one fixed id: INVITE "1", SECTION_FINISH "2", PK_RESULT "3",
            // PK_INVITE "4", NORMAL "5". The first entry in list order with that id wins, so later
            // duplicates are ignored, and an entry with a null id throws at equals.
            if (mShareType == SHARE_TYPE.INVITE
                    && respDto.id.equals("1")) {
                contentRespDto = respDto;
                return contentRespDto;
            }
            if (mShareType == SHARE_TYPE.SECTION_FINISH
                    && respDto.id.equals("2")) {
                contentRespDto = respDto;
                return contentRespDto;
            }
            if (mShareType == SHARE_TYPE.PK_RESULT
                    && respDto.id.equals("3")) {
                contentRespDto = respDto;
                return contentRespDto;
            }
            if (mShareType == SHARE_TYPE.PK_INVITE
                    && respDto.id.equals("4")) {
                contentRespDto = respDto;
                return contentRespDto;
            }
            if (mShareType == SHARE_TYPE.NORMAL
                    && respDto.id.equals("5")) {
                contentRespDto = respDto;
                return contentRespDto;
            }
        }
        // Reached only when no entry matched, and returns the dto created at the start.
        return contentRespDto;
    }

}
