/*
 * Lists the account's linked third-party logins and lets the user bind or unbind QQ, WeChat and
 * zhendi accounts. initView sets up the toolbar and list, then requests the user's details, and
 * getUserDetailInfoSuccess rebuilds the list into a bound section of unbind rows and an unbound
 * section of bind rows. Tapping a row runs a ShareSDK login through LoginApi and sends the
 * returned user id for binding, opens ZhendiLoginActivity, or asks for confirmation and sends an
 * unbind request. paraMap is shared across these steps: requests put a platform key in it, and the
 * success callbacks read that key to pick their message before clearing it.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.dialog.AlertDialogUtil;
import com.norrotia.app.wenwen.library.util.dialog.OnAlertDialogClickListener;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.login.api.LoginApi;
import com.norrotia.app.wenwen.ui.app.login.zhendilogin.ZhendiLoginActivity;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird.adapter.BindThirdAdapter;
import com.norrotia.app.wenwen.ui.app.mine.accountmg.bindthird.adapter.BindThirdItem;
import com.norrotia.share.AppClientUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Router("native.app.mine.accountmg.bindthird")
public class BindThirdActivity extends BaseActivity<BindThirdPresenter, BindThirdModel> implements BindThirdProtocol.View {

    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    private BindThirdAdapter mAdapter;
    /**
     * Same list instance handed to the adapter in initRecyclerViewData; getUserDetailInfoSuccess
     * clears and refills it, so positions in the click handler index straight into it.
     */
    private List<BindThirdItem> mDatas = new ArrayList<>();
    private BindThirdItem mEntity;
    /**
     * Request body for bind and unbind, keyed "qq", "weixin" or "zhendi"; it outlives each request
     * so the success callbacks can tell which platform the response belongs to.
     */
    private HashMap<String, Object> paraMap = new HashMap<>();
    /**
     * Starts as an empty non-null bean and is replaced only by non-null user data, so the unbind
     * dialogs can read its qq and weixin fields before any details arrive.
     */
    private UserBean mUserBean = new UserBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_account_mg_bind_third;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // The adapter must exist before getUserDetailInfo, whose success callback calls
        // mAdapter.setNewData.
        initRecyclerViewData();

        getUserDetailInfo();
    }

    /**
     * Starts a third-party login for the given platform name; on a non-null result the listener
     * reads the platform's stored user id through ShareSDK and sends it to bindThirdAccount under
     * the matching key.
     */
    private void login(String platformName) {
        LoginApi api = new LoginApi();
        api.setPlatform(platformName);
        api.setOnLoginListener((platform, res) -> {
            if (res != null) {
                // Cleared so a key left from an earlier request can't make the bind success
                // callback report the wrong platform.
                paraMap.clear();
                // The cases match the exact names the click handler passes in, "Wechat" and "QQ";
                // any other name does nothing.
                switch (platform) {
                    case "Wechat":
                        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                        String weiXinPpenId = weixin.getDb().getUserId();
                        // The dialog shown before login is hidden here, and bindThirdAccount shows
                        // it again for the bind request.
                        ProcessDialogUtil.hide();
                        paraMap.put("weixin",weiXinPpenId);
                        bindThirdAccount(paraMap);
                        break;
                    case "QQ":
                        Platform qq = ShareSDK.getPlatform(QQ.NAME);
                        String qqOpenId = qq.getDb().getUserId();
                        ProcessDialogUtil.hide();
                        paraMap.put("qq",qqOpenId);
                        bindThirdAccount(paraMap);
                        break;
                    default:
                        break;
                }
            }
            return true;
        });
        api.login(this);
    }

    private void initRecyclerViewData() {
        mAdapter = new BindThirdAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray)).sizeResId(R.dimen.divider_1px).build());
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // mCode picks the platform and getItemType() the action: type 1 takes the bind
                // path, any other type asks for confirmation and unbinds.
                mEntity = mDatas.get(position);
                if (StringUtils.equals("weixin", mEntity.mCode)) {
                    if (1 == mEntity.getItemType()) {
                        // Login is attempted only when the client app is installed; otherwise a
                        // message asks the user to install it and no progress dialog is shown.
                        if (AppClientUtil.isWeixinAvilible(BindThirdActivity.this)) {
                            ProcessDialogUtil.show(BindThirdActivity.this);
                            login("Wechat");
                        } else {
                            BindThirdActivity.this.showMsg("未安装微信，请先安装微信");
                        }
                    } else {
                        AlertDialogUtil.showAlertDialog(BindThirdActivity.this, "提示", "确定要将当前帐号与微信号解除绑定吗", "确定", "取消", new OnAlertDialogClickListener() {
                            @Override
                            public void onDismiss(AlertDialog mCompatDialog) {
                            }

                            @Override
                            public void onCommit(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                                // The unbind request sends the currently bound id taken from
                                // mUserBean, not one obtained from a login.
                                paraMap.put("weixin",mUserBean.weixin);
                                unBindThirdAccount(paraMap);
                            }

                            @Override
                            public void onCancel(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                            }
                        });
                    }
                } else if (StringUtils.equals("qq", mEntity.mCode)) {
                    if (1 == mEntity.getItemType()) {
                        if (AppClientUtil.isQQClientAvailable(BindThirdActivity.this)) {
                            ProcessDialogUtil.show(BindThirdActivity.this);
                            login("QQ");
                        } else {
                            BindThirdActivity.this.showMsg("未安装QQ,请先安装QQ");
                        }
                    } else {
                        AlertDialogUtil.showAlertDialog(BindThirdActivity.this, "提示", "确定要将当前帐号与QQ号解除绑定吗", "确定", "取消", new OnAlertDialogClickListener() {
                            @Override
                            public void onDismiss(AlertDialog mCompatDialog) {
                            }

                            @Override
                            public void onCommit(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                                paraMap.put("qq",mUserBean.qq);
                                unBindThirdAccount(paraMap);
                            }

                            @Override
                            public void onCancel(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                            }
                        });
                    }
                } else if (StringUtils.equals("zhendi", mEntity.mCode)) {
                    if (1 == mEntity.getItemType()) {
                        login_zhendi();
                    } else {
                        AlertDialogUtil.showAlertDialog(BindThirdActivity.this, "提示", "确定要将当前帐号与真滴账号解除绑定吗", "确定", "取消", new OnAlertDialogClickListener() {
                            @Override
                            public void onDismiss(AlertDialog mCompatDialog) {
                            }

                            @Override
                            public void onCommit(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                                // Unlike the QQ and WeChat paths, this puts nothing in paraMap and
                                // shows no progress dialog before the request.
                                unBindZhendiAccount();
                            }

                            @Override
                            public void onCancel(AlertDialog mCompatDialog) {
                                mCompatDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Opens ZhendiLoginActivity with LoginType "bind" instead of using ShareSDK; no result is read
     * here, and zhendiBindSuccess is the View callback for this path.
     */
    private void login_zhendi() {
        Intent intent = new Intent(this, ZhendiLoginActivity.class);
        intent.putExtra("LoginType", "bind");
        startActivity(intent);
    }

    @Override
    public void bindThirdAccount(HashMap<String, Object> paraMap) {
        ProcessDialogUtil.show(this);
        mPresenter.bindThirdAccount(paraMap);
    }

    @Override
    public void unBindThirdAccount(HashMap<String, Object> paraMap) {
        ProcessDialogUtil.show(this);
        mPresenter.unBindThirdAccount(paraMap);
    }

    @Override
    public void bindThirdAccountSuccess(ServiceResult<Boolean> data) {
        // The message is chosen by which key paraMap holds, checking qq, then weixin, then zhendi;
        // with none present nothing is shown, and the map is cleared either way.
        if(paraMap.get("qq")!=null){
            showMsg("绑定QQ号成功");
        }else if(paraMap.get("weixin")!=null){
            showMsg("绑定微信号成功");
        }else if(paraMap.get("zhendi")!=null){
            showMsg("绑定真滴子账号成功");
        }
        paraMap.clear();
    }

    @Override
    public void unBindThirdAccountSuccess(ServiceResult<Boolean> data) {
        // Any request without a "qq" key is reported as a WeChat unbind.
        if(paraMap.get("qq")!=null){
            showMsg("解绑QQ号成功");
        }else{
            showMsg("解绑微信号成功");
        }
        paraMap.clear();
    }

    @Override
    public void zhendiBindSuccess() {
        showMsg("绑定真滴账号成功");
        paraMap.clear();
    }

    @Override
    public void unBindZhendiAccount() {
        mPresenter.unBindZhendiAccount();
    }

    @Override
    public void unBindZhendiAccountSuccess() {
        showMsg("解绑真滴账号成功");
        paraMap.clear();
    }

    @Override
    public void getUserDetailInfo() {
        mPresenter.getUserDetailInfo();
    }

    @Override
    public void getUserDetailInfoSuccess(ServiceResult<UserBean> data) {
        // A null data field leaves the current list and mUserBean untouched.
        if (data.data != null) {
            // Example: qq set, weixin empty and otc false gives a bound title with a QQ unbind
            // row, then a second title with WeChat and zhendi bind rows, five rows in all; with
            // all three bound only the first section appears, and with none bound only the second.
            mDatas.clear();
            mUserBean = data.data;
            // 判断第三方绑定列表是否需要增加”当前已绑定的xxx账号“
            if (!StringUtils.isEmpty(data.data.weixin) || !StringUtils.isEmpty(mUserBean.qq)
                    || mUserBean.otc) {
                // 增加标题
                mDatas.add(new BindThirdItem(BindThirdItem.TYPE_TITLE, "当前已绑定的第三方账号"));
                if (!StringUtils.isEmpty(mUserBean.qq)) {
                    mDatas.add(new BindThirdItem(BindThirdItem.TYPE_UNBIND, "QQ", R.drawable.logo_qq, "qq"));
                }
                if (!StringUtils.isEmpty(mUserBean.weixin)) {
                    mDatas.add(new BindThirdItem(BindThirdItem.TYPE_UNBIND, "微信", R.drawable.logo_weixin, "weixin"));
                }
                if (mUserBean.otc) {
                    mDatas.add(new BindThirdItem(BindThirdItem.TYPE_UNBIND, "真滴", R.drawable.logo_zhendi, "zhendi"));
                }
            }

            // The second section appears whenever at least one platform is still unbound, so each
            // platform lands in exactly one of the two sections.
            if (StringUtils.isEmpty(mUserBean.weixin) || StringUtils.isEmpty(mUserBean.qq)
                    || !mUserBean.otc) {
                mDatas.add(new BindThirdItem(BindThirdItem.TYPE_TITLE, "第三方账号"));
                if (StringUtils.isEmpty(mUserBean.qq)) {
                    mDatas.add(new BindThirdItem(BindThirdItem.TYPE_BIND,
                            "QQ", R.drawable.logo_qq, "qq"));
                }
                if (StringUtils.isEmpty(mUserBean.weixin)) {
                    mDatas.add(new BindThirdItem(BindThirdItem.TYPE_BIND,
                            "微信", R.drawable.logo_weixin, "weixin"));
                }
                if (!mUserBean.otc) {
                    mDatas.add(new BindThirdItem(BindThirdItem.TYPE_BIND,
                            "真滴", R.drawable.logo_zhendi, "zhendi"));
                }
            }

            // setNewData receives the same list the adapter already holds, now refilled.
            mAdapter.setNewData(mDatas);
        }
    }

    @Override
    public void onRetryBtnClick() {
        // After the base retry handling, the user details are requested again to rebuild the list.
        super.onRetryBtnClick();
        getUserDetailInfo();
    }
}
