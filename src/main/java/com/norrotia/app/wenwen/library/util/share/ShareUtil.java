/*
 * Builds share menus and configures OnekeyShare requests for app sharing, word-challenge (PK)
 * invites and results, and class-group invitations. A caller gets a configured OnekeyShare from
 * initSharePara and passes it to a showShareBottomSheet overload, or calls
 * showGroupJoinInviteBottomSheet, which builds its own. Each sheet inflates a grid of platform
 * items; a tap checks that the matching client app is installed, sets that platform on the
 * captured OnekeyShare and opens it through showShare, or sends an SMS. The URL and text builders
 * strip "@TGS#" from chat-room and group ids before putting them into links and messages.
 */
package com.norrotia.app.wenwen.library.util.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.entity.baseifo.UserShareDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.share.adapter.ShareItem;
import com.norrotia.app.wenwen.library.util.share.adapter.ShareItemAdapter;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.cookiemsg.CookieBar;
import com.norrotia.share.AppClientUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Static holders that are not assigned; showShareBottomSheet keeps the views of each sheet in
 * local variables.
 */
public class ShareUtil {

    private static LayoutInflater mLayoutInflater;
    private static TextView mTitle;
    private static View mRootView;
    private static RecyclerView mRecyclerView;
    private static ShareItemAdapter mAdapter;

    /**
     * Applies the shared presentation settings to an already populated OnekeyShare and opens the
     * share UI. It sets no platform, title or link; each caller sets the platform just before
     * calling, so the tapped item decides which app receives the share.
     */
    private static void showShare(String appName, Context context, OnekeyShare oks) {
        oks.setSilent(false);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.disableSSOWhenAuthorize();
        oks.setVenueName(appName);
        oks.setImageUrl(getShareLogo());
        // site是分享此内容的网站名称
        oks.setSite(appName);
        oks.setVenueDescription(appName + "分享");
        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        oks.setComment("分享");
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 显示
     */
    public static void showShareBottomSheet(Activity mContext, BottomSheetLayout mBottomSheetLayout, RecyclerView.LayoutManager mLayoutManager,
                                            OnItemClickListener mOnItemClickListener, final List<ShareItem> mDatas) {
        // Delegates with the default sheet title "分享到".
        showShareBottomSheet(mContext, mBottomSheetLayout, mLayoutManager, "分享到", mOnItemClickListener, mDatas);
    }

    public static void showShareBottomSheet(Activity mContext, BottomSheetLayout mBottomSheetLayout, RecyclerView.LayoutManager mLayoutManager,
                                            String mTitleText, OnItemClickListener mOnItemClickListener, final List<ShareItem> mDatas) {
        // A fresh root view is inflated on every call, so each sheet gets its own adapter and list
        // rather than reusing views from an earlier sheet.
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        View mRootView = mLayoutInflater.inflate(R.layout.fragment_share_bottom_sheet_layout, null);
        RecyclerView mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.m_recyclerview);
        TextView mTitle = (TextView) mRootView.findViewById(R.id.m_bottom_title);

        // The caller picks the layout manager; the callers here pass grids of 3 columns (group
        // invite) or 4 columns (general share).
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 列表适配器
        ShareItemAdapter mAdapter = new ShareItemAdapter(mContext, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        // Clicks arrive through an item touch listener on the RecyclerView, which reports adapter
        // positions. Callers use that position to index the same mDatas list given to the adapter,
        // so both must stay in the same order.
        mRecyclerView.addOnItemTouchListener(mOnItemClickListener);

        mTitle.setText(mTitleText);
        mBottomSheetLayout.removeView(mRootView);
        mBottomSheetLayout.showWithSheetView(mRootView);
    }

    /**
     * 显示邀请分享
     */
    public static void showGroupJoinInviteBottomSheet(final Activity mContext, final INVITE_TYPE mInviteType, final String appName,
                                                      final String mGroupName, final String groupId, final String nameCard,
                                                      BottomSheetLayout mBottomSheetLayout) {
        // Delegates with the default sheet title "分享到".
        showGroupJoinInviteBottomSheet(mContext, mInviteType, appName, mGroupName, groupId, nameCard, "分享到", mBottomSheetLayout);
    }

    /**
     * 显示邀请分享
     */
    public static void showGroupJoinInviteBottomSheet(final Activity mContext, final INVITE_TYPE mInviteType, final String appName,
                                                      final String mGroupName, final String groupId, final String nameCard,
                                                      String mTitleText, BottomSheetLayout mBottomSheetLayout) {
        // Built once per sheet and captured by the listener, so every tap on this sheet reuses the
        // same title, text and links and changes only the platform.
        final OnekeyShare oks = initGroupInviteSharePara(mInviteType, appName, mGroupName, groupId, nameCard);
        final ArrayList<ShareItem> mDatas = new ArrayList<>();
        // The second ShareItem argument is the code the listener branches on, so it must match the
        // strings checked below ("Wechat", "ShortMessage").
        mDatas.add(new ShareItem("微信好友", "Wechat", com.norrotia.share.R.drawable.ssdk_oks_classic_wechat));
        mDatas.add(new ShareItem("短信邀请", "ShortMessage", com.norrotia.share.R.drawable.ssdk_oks_classic_shortmessage));

        ShareUtil.showShareBottomSheet(mContext, mBottomSheetLayout, new GridLayoutManager(mContext, 3), mTitleText, new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas directly; for example tapping the second cell
                // (position 1) gives "ShortMessage".
                String mCode = mDatas.get(position).mCode;
                if (StringUtils.equals(mCode, "ShortMessage")) {
                    // SMS skips OnekeyShare: ACTION_SENDTO with a bare "smsto:" URI opens a
                    // messaging app with no recipient, and "sms_body" prefills the text. The body
                    // is the invitation sentence followed by the invite link; the sentence ends in
                    // a space, which separates the two.
                    Intent mSmsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                    mSmsIntent.putExtra("sms_body", getGroupInviteSMSBody(appName, mGroupName, groupId, nameCard) +
                            getGroupInviteEncodeURL(mInviteType, mGroupName, groupId, nameCard));
                    mContext.startActivity(mSmsIntent);
                    mBottomSheetLayout.dismissSheet();
                } else if (StringUtils.equals(mCode, "Wechat") || StringUtils.equals(mCode, "WechatMoments")) {
                    // Without WeChat installed the sheet stays open and only a CookieBar message
                    // is shown, so the user can still pick another item.
                    if (AppClientUtil.isWeixinAvilible(mContext)) {
                        oks.setPlatform(mCode);
                        ShareUtil.showShare(appName, mContext, oks);
                        mBottomSheetLayout.dismissSheet();
                    } else {
                        showMsg(mContext, "未安装微信，请先安装微信");
                    }
                } else if (StringUtils.equals(mCode, "QQ") || StringUtils.equals(mCode, "QZone")) {
                    if (AppClientUtil.isQQClientAvailable(mContext)) {
                        oks.setPlatform(mCode);
                        ShareUtil.showShare(appName, mContext, oks);
                        mBottomSheetLayout.dismissSheet();
                    } else {
                        showMsg(mContext, "未安装QQ,请先安装QQ");
                    }

                } else {
                    // Any other code goes straight to setPlatform with no installed-app check.
                    oks.setPlatform(mCode);
                    ShareUtil.showShare(appName, mContext, oks);
                    mBottomSheetLayout.dismissSheet();
                }
            }
        }, mDatas);
    }

    /**
     * 显示分享
     */
    public static void showShareBottomSheet(final Activity mContext, final String appName,
                                            BottomSheetLayout mBottomSheetLayout, final OnekeyShare oks) {

        // Four items for a 4-column grid; each code must match a platform branch in the listener
        // below.
        final ArrayList<ShareItem> mDatas = new ArrayList<>();
        mDatas.add(new ShareItem("微信好友", "Wechat", com.norrotia.share.R.drawable.ssdk_oks_classic_wechat));
        mDatas.add(new ShareItem("朋友圈", "WechatMoments", com.norrotia.share.R.drawable.ssdk_oks_classic_wechatmoments));
        mDatas.add(new ShareItem("QQ", "QQ", com.norrotia.share.R.drawable.ssdk_oks_classic_qq));
        mDatas.add(new ShareItem("空间", "QZone", com.norrotia.share.R.drawable.ssdk_oks_classic_qzone));
        // Uses the overload with the default title.
        ShareUtil.showShareBottomSheet(mContext, mBottomSheetLayout, new GridLayoutManager(mContext, 4), new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                String mCode = mDatas.get(position).mCode;
                if (StringUtils.equals(mCode, "Wechat") || StringUtils.equals(mCode, "WechatMoments")) {
                    if (AppClientUtil.isWeixinAvilible(mContext)) {
                        oks.setPlatform(mCode);
                        ShareUtil.showShare(appName, mContext, oks);
                        mBottomSheetLayout.dismissSheet();
                    } else {
                        showMsg(mContext, "未安装微信，请先安装微信");
                    }
                } else if (StringUtils.equals(mCode, "QQ") || StringUtils.equals(mCode, "QZone")) {
                    if (AppClientUtil.isQQClientAvailable(mContext)) {
                        oks.setPlatform(mCode);
                        ShareUtil.showShare(appName, mContext, oks);
                        mBottomSheetLayout.dismissSheet();
                    } else {
                        showMsg(mContext, "未安装QQ,请先安装QQ");
                    }

                } else {
                    oks.setPlatform(mCode);
                    ShareUtil.showShare(appName, mContext, oks);
                    mBottomSheetLayout.dismissSheet();
                }
            }
        }, mDatas);
    }

    /**
     * 显示信息
     */
    private static void showMsg(Activity mContext, String msg) {
        // Shows a two-second CookieBar with the fixed title "提示" on the given Activity; it is used
        // only when the needed client app is missing.
        CookieBar.Builder mBuilder = new CookieBar.Builder(mContext);
        mBuilder.setTitle("提示");
        mBuilder.setIcon(R.drawable.ic_cookie_msg_success)
                .setBackgroundColor(R.color.color_cookie_msg_bg_info);
        mBuilder.setMessage(msg)
                .setDuration(2000L).show();
    }

    /**
     * 获得分享链接
     */
    public static String getShareUrl(UserShareDTO mUserBean) {
        // Field values are appended as they are, without URL encoding. For example invitation
        // "AB12", level "L1", wordNum 30, winNum 5, loseNum 2 give
        // "...share.jsp?inviteCode=AB12&level=L1&wordNum=30&winNum=5&loseNum=2". A null mUserBean
        // throws NullPointerException.
        return "https://www.sharehost.example/app/share/share.jsp?inviteCode=" + mUserBean.getInvitation()
                + "&level=" + mUserBean.getHonorLevelName() + "&wordNum=" + mUserBean.getWordNum() +
                "&winNum=" + mUserBean.winNum + "&loseNum=" + mUserBean.loseNum;
    }

    public static String getInviteUrl(UserShareDTO mUserBean) {
        // Only the invitation code goes into this link.
        return "https://www.sharehost.example/app/share/invite.jsp?inviteCode=" + mUserBean.getInvitation();
    }

    public static String getPkInviteUrl(String chatRoomId, String inviteType, String pkInfoId) {
        final String mInvitePrefix = "https://sys.sharehost.example/h5/app/invitepk.html?";
        StringBuilder mBuilder = new StringBuilder(mInvitePrefix);
        // The chat-room id loses "@TGS#" and routerCode is always 9001. The timestamp is the
        // current time in milliseconds, so two calls can give different URLs. For example
        // "@TGS#abc", "1", "7" give
        // "...invitepk.html?chatRoomId=abc&inviteType=1&pkInfoId=7&routerCode=9001&timestamp="
        // plus the millisecond count.
        mBuilder.append("chatRoomId=").append(StringUtils.replace(chatRoomId, "@TGS#", "")).append("&inviteType=").append(inviteType).
                append("&pkInfoId=").append(pkInfoId).append("&routerCode=9001&timestamp=") .append(new Date().getTime());
        return mBuilder.toString();
    }

    public static String getGroupInviteSMSBody(String appName, final String mGroupName, final String groupId, final String
            nameCard) {
        // Starts from nameCard, so a null name card throws NullPointerException. The text ends
        // with a trailing space so the invite link can be appended directly, as the SMS branch
        // does.
        StringBuilder mBuilder = new StringBuilder(nameCard);
        mBuilder.append("邀请你加入").append(mGroupName).append("（班群号：")
                .append(StringUtils.replace(groupId, "@TGS#", ""))
                .append("）, 点击链接地址加入班群 ");
        return mBuilder.toString();
    }

    public static String getGroupInviteUrlBody(String appName, final String mGroupName, final String groupId, final String
            nameCard) {
        StringBuilder mBuilder = new StringBuilder(nameCard);
        // Title text for the share card: the same invitation wording as the SMS body, but closed
        // with "）" and no link prompt.
        mBuilder.append("邀请你加入班群: ").append(mGroupName).append("（班群号：") .append(StringUtils.replace(groupId, "@TGS#", "")).append("）");
        return mBuilder.toString();
    }

    public static OnekeyShare initSharePara(String appName, @NonNull SHARE_TYPE mShareType, @NonNull UserShareDTO mUser, ArrayMap<String, String>
            mExtraPara, final OnShareResultListener mResultListener) {
        OnekeyShare oks;
        // PK_INVITE reads chatRoomId, inviteType and pkInfoId from the extras. A null map leaves
        // all three as empty strings; a missing key yields null from ArrayMap.get, which
        // StringBuilder appends as "null".
        if (mShareType == SHARE_TYPE.PK_INVITE) { //PK邀请分享
            String chatRoomId = "", inviteType = "", pkInfoId = "";
            if (mExtraPara != null) {
                chatRoomId = mExtraPara.get("chatRoomId");
                inviteType = mExtraPara.get("inviteType");
                pkInfoId = mExtraPara.get("pkInfoId");
            }
            oks = initPkInviteSharePara(appName, chatRoomId, inviteType, pkInfoId);
        } else if (mShareType == SHARE_TYPE.PK_RESULT) { //PK结果分享
            String pkUserName = "";
            if (mExtraPara != null) {
                pkUserName = mExtraPara.get("pkUserName");
            }
            // A null extras map leaves the opponent name empty; a missing "pkUserName" key passes
            // null, which ends up as the text "null" in the title.
            oks = initPkResultSharePara(appName, mUser, pkUserName);
        } else {
            // Every other share type, whatever its value, falls back to the general app-promotion
            // content.
            oks = initNormalSharePara(appName, mUser);
        }
        // 分享结果的回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> resultMap) {
                if (mResultListener != null)
                    mResultListener.onComplete(platform, action, resultMap);
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                if (mResultListener != null)
                    mResultListener.onError(platform, action, throwable);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (mResultListener != null)
                    mResultListener.onCancel(platform, action);
            }
        });
        // These are the same settings showShare applies again right before display.
        oks.disableSSOWhenAuthorize();
        oks.setVenueName(appName);
        oks.setImageUrl(getShareLogo());
        oks.setSite(appName);
        oks.setVenueDescription(appName + "分享");
        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        oks.setComment("分享");
        return oks;
    }

    private static OnekeyShare initPkInviteSharePara(String appName, String chatRoomId, String inviteType, String pkInfoId) {
        StringBuilder mBuilder;
        OnekeyShare oks = new OnekeyShare();
        mBuilder = new StringBuilder("我在");
        mBuilder.append(appName).append("向您发起英语单词挑战");
        oks.setTitle(mBuilder.toString());
        // Each of the three setters calls getPkInviteUrl separately, so their timestamps can
        // differ by a millisecond or more.
        oks.setTitleUrl(getPkInviteUrl(chatRoomId, inviteType, pkInfoId));
        oks.setText("快来与我一决高下吧！");
        oks.setUrl(getPkInviteUrl(chatRoomId, inviteType, pkInfoId));
        oks.setSiteUrl(getPkInviteUrl(chatRoomId, inviteType, pkInfoId));
        return oks;
    }

    private static OnekeyShare initGroupInviteSharePara(INVITE_TYPE mInviteType, String appName, final String mGroupName, final String groupId, final
    String nameCard) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(getGroupInviteUrlBody(appName, mGroupName, groupId, nameCard));
        // getGroupInviteEncodeURL has no time component, so the title link, URL and site URL are
        // identical.
        oks.setTitleUrl(getGroupInviteEncodeURL(mInviteType, mGroupName, groupId, nameCard));
        oks.setText("如果点击本链接不能直接加入，请用班群号申请加入");
        oks.setUrl(getGroupInviteEncodeURL(mInviteType, mGroupName, groupId, nameCard));
        oks.setSiteUrl(getGroupInviteEncodeURL(mInviteType, mGroupName, groupId, nameCard));
        return oks;
    }

    public static String getGroupInviteURLBody(final String mGroupName, final String groupId, final String nameCard) {
        // Name card and group name are encoded with Uri.encode, but the group id only loses
        // "@TGS#". For example "Amy B", "Class 1", "@TGS#123" give
        // "?nameCard=Amy%20B&groupName=Class%201&groupId=123".
        String s = StringUtils.replace(groupId, "@TGS#", "");
        return "?nameCard=" + Uri.encode(nameCard) + "&groupName=" + Uri.encode(mGroupName) + "&groupId=" + s;
    }

    public static String getGroupInviteURL(INVITE_TYPE mInviteType) {
        String result = "";
        // Types are compared by code; HOUSE_HOLDER and any unmatched type get the student page,
        // and only TEACHER gets the teacher page. A null mInviteType throws NullPointerException.
        if (StringUtils.equals(mInviteType.code, INVITE_TYPE.HOUSE_HOLDER.code)) {
            result += "https://www.sharehost.example/app/share/group-invitemsg-student.html";
        } else if (StringUtils.equals(mInviteType.code, INVITE_TYPE.TEACHER.code)) {
            result += "https://www.sharehost.example/app/share/group-invitemsg-teacher.html";
        } else {
            result += "https://www.sharehost.example/app/share/group-invitemsg-student.html";
        }
        return result;
    }

    public static String getGroupInviteEncodeURL(INVITE_TYPE mInviteType, final String mGroupName, final String groupId, final String nameCard) {
        // The page URL has no query, and the body starts with "?", so plain concatenation forms a
        // complete link.
        return getGroupInviteURL(mInviteType) + getGroupInviteURLBody(mGroupName, groupId, nameCard);
    }

    private static OnekeyShare initPkResultSharePara(String appName, UserShareDTO mUser, String pkUserName) {
        StringBuilder mBuilder;
        OnekeyShare oks = new OnekeyShare();
        mBuilder = new StringBuilder("我在");
        // For example app "AppX" and opponent "Bob" give "我在AppXPK战胜了Bob, 快来与我一决高下吧！" with no
        // space before "PK".
        mBuilder.append(appName).append("PK战胜了").append(pkUserName).append(", 快来与我一决高下吧！");
        oks.setTitle(mBuilder.toString());
        oks.setTitleUrl(getShareUrl(mUser));
        oks.setText("三段式闯关、越背越薄还有随身听——闻问三宝闹词场，还不快来加入闻问单词党！");
        oks.setUrl(getShareUrl(mUser));
        oks.setSiteUrl(getShareUrl(mUser));
        return oks;
    }

    private static OnekeyShare initNormalSharePara(String appName, UserShareDTO mUser) {
        StringBuilder mBuilder;
        OnekeyShare oks = new OnekeyShare();
        mBuilder = new StringBuilder();
        // Unlike the PK titles, this one starts with the app name and has no "我在" prefix.
        mBuilder.append(appName).append(", 秒甩你手中的单词APP一条街, 我早已经用上啦！");
        oks.setTitle(mBuilder.toString());
        oks.setTitleUrl(getShareUrl(mUser));
        oks.setText("三段式闯关、越背越薄还有随身听——闻问三宝闹词场，还不快来加入闻问单词党！");
        oks.setUrl(getShareUrl(mUser));
        oks.setSiteUrl(getShareUrl(mUser));
        return oks;
    }

    /**
     * Image used by both initSharePara and showShare as the share picture.
     */
    private static String getShareLogo() {
        return "http://www.sharehost.example/app/res/logo.png";
    }
}
