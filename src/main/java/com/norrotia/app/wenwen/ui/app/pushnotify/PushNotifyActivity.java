/*
 * Turns either a parcelled RouterNotifyDTO or the intent's data Uri into a navigation, then closes
 * itself; every branch ends in finish(). The DTO in the extras takes priority over the Uri. In
 * both sources, code 9001 opens the PK main page unless the application reports the user is
 * already in a PK, and 9002 opens the group join screen. Any other code follows a router URL
 * string on the DTO path and simply finishes on the Uri path.
 */
package com.norrotia.app.wenwen.ui.app.pushnotify;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.PARCELABLE_KEY;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.ego.pk.PkInfoDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.data.dto.system.RouterNotifyDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.app.group.join.GroupJoinActivity;
import com.norrotia.library.group.entity.GROUP_MSG_STATUS;
import com.norrotia.library.group.entity.GroupMsgDTO;

public class PushNotifyActivity extends BaseSimpleActivity {
    private static final String TAG = "PushNotifyActivity";

    /**
     * Launching intent captured in initView; later intents delivered to onNewIntent are not stored
     * here.
     */
    private Intent mRouterIntent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_push_notify;
    }

    @Override
    public void initView() {
        mRouterIntent = getIntent();

        // Routing calls onNewIntent directly, so the first launch and any later intent the
        // framework delivers share one dispatch path.
        handleRouterIntent(mRouterIntent);
    }

    private void handleRouterIntent(Intent mRouterIntent) {
        if (mRouterIntent==null){
            finish();
        }else {
            onNewIntent(mRouterIntent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() != null) {
            // If extras exist but hold no RouterNotifyDTO under this key, control skips the return
            // below and falls through to the data Uri.
            RouterNotifyDTO mNotifyDTO = intent.getExtras().getParcelable("KEY_BUNDLE_DATA");
            if (mNotifyDTO != null) {
                if (StringUtils.equals("9001", mNotifyDTO.code)) {
                    // If the user is already in a PK, the screen closes without opening anything,
                    // the same guard the Uri branch applies.
                    if (((WenWenApplication) getApplication()).getUserInPK()) {
                        finish();
                    } else {
                        PkInfoDTO pkInfoDTO = mNotifyDTO.pkInfo;
                        if (pkInfoDTO != null) {
                            // The DTO path always passes the friend PK type and the PK's groupId,
                            // whereas the Uri path passes whatever inviteType and chatRoomId the
                            // query carries.
                            openPKMainPage(
                                    PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code,
                                    pkInfoDTO.id,
                                    pkInfoDTO.groupId,
                                    PK_TYPE_ENUM.TYPE_FRIEND.code);
                            finish();
                        } else {
                            finish();
                        }
                    }
                } else if (StringUtils.equals("9002", mNotifyDTO.code)) {
                    GroupMsgDTO mGroupMsgDTO = mNotifyDTO.mGroupMsgDTO;
                    handleCodeJoinGroup(mGroupMsgDTO);
                } else {
                    openRouterUrl(mNotifyDTO.routerUrl);
                }
                // Returning here keeps a handled DTO from also triggering the Uri route.
                return;
            }
        } else if (intent.getData() == null) {
            finish();
            return;
        }
        Uri uri = intent.getData();
        openRouterUrl(uri);
    }

    private void handleCodeJoinGroup(GroupMsgDTO mGroupMsgDTO) {
        if (mGroupMsgDTO != null) {
            openJoinGroupPage(mGroupMsgDTO);
        } else {
            finish();
        }
    }

    private void openJoinGroupPage(GroupMsgDTO mGroupMsgDTO) {
        // The status and invited flag are set before the DTO is parcelled, so GroupJoinActivity
        // receives it in this state.
        mGroupMsgDTO.state = GROUP_MSG_STATUS.DOING.code;
        mGroupMsgDTO.invited = false;

        Intent mIntent = new Intent(this, GroupJoinActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(PARCELABLE_KEY.INVITE_USER_JOIN_GROUP.code, mGroupMsgDTO);
        mIntent.putExtras(mBundle);
        startActivity(mIntent);
        finish();
    }

    /**
     * Reads routerCode, then only the query parameters of the chosen branch; any other code just
     * finishes.
     */
    public void openRouterUrl(Uri uri) {
        if (uri == null) {
            finish();
        } else {
            String routerCode = uri.getQueryParameter("routerCode");
            LogUtil.e(TAG, "routerCode: " + routerCode);
            if (StringUtils.equals("9001", routerCode)) {
                LogUtil.e(TAG, uri.toString());
                if (((WenWenApplication) getApplication()).getUserInPK()) {
                    LogUtil.e(TAG, "((WenWenApplication) getApplication()).getUserInPK()");
                    finish();
                } else {
                    String pkInfoId = uri.getQueryParameter("pkInfoId");
                    String chatRoomId = uri.getQueryParameter("chatRoomId");
                    String inviteType = uri.getQueryParameter("inviteType");
                    LogUtil.e(TAG, "chatRoomId: " + chatRoomId);
                    LogUtil.e(TAG, "pkInfoId: " + pkInfoId);
                    LogUtil.e(TAG, "inviteType: " + inviteType);
                    // Example: ?routerCode=9001&pkInfoId=7&chatRoomId=r1&inviteType=t calls
                    // openPKMainPage with the PK_MSG_CENTER code, "7", "r1" and "t".
                    openPKMainPage(
                            PK_ROUTER_FROM_TYPE.PK_MSG_CENTER.code,
                            pkInfoId,
                            chatRoomId,
                            inviteType);
                    finish();
                }

            } else if (StringUtils.equals("9002", routerCode)) {
                //跳转加群页面
                String nameCard = uri.getQueryParameter("nameCard");
                String groupName = uri.getQueryParameter("groupName");
                String imGroup = uri.getQueryParameter("groupId");
                // The DTO is always built here, even from missing parameters, so this path always
                // reaches the join screen.
                handleCodeJoinGroup(new GroupMsgDTO(nameCard, groupName, imGroup));
            } else {
                finish();
            }
        }
    }

    private void openRouterUrl(String routerUrl) {
        // Reached only for DTOs whose code is neither 9001 nor 9002; an empty URL closes the
        // screen, otherwise Routers opens it before closing.
        if (StringUtils.isEmpty(routerUrl)) {
            finish();
        } else {
            Routers.open(this, routerUrl);
            finish();
        }
    }

    @Override
    protected Boolean isResetUserInPK() {
        return false;
    }
}
