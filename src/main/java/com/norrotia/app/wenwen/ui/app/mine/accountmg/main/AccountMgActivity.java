/*
 * Shows the account-management screen, with three fixed rows and a logout button. Tapping a row
 * opens another screen through Routers, with a ROUTER_CODE chosen by the row's position. Logout
 * asks for confirmation, calls the logout API, and on either success or error posts
 * FINISH_LOGOUT_SUCCESS through mRxManager, marks Api as logged out and finishes the activity.
 */
package com.norrotia.app.wenwen.ui.app.mine.accountmg.main;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.dialog.DialogUtil;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.mine.userinfo.adapter.UserInfoAdapter;
import com.norrotia.app.wenwen.ui.app.mine.userinfo.adapter.UserInfoItem;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

@Router("native.app.mine.accountmg.main")
public class AccountMgActivity extends BaseSimpleActivity {
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.m_logout_btn)
    Button mLogoutBtn;
    /**
     * Filled once in initRecyclerViewData; the index of each entry is what onItemClick switches
     * on.
     */
    private List<UserInfoItem> mDatas = new ArrayList<>();
    private UserInfoAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mine_account_mg;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        // The toolbar's navigation icon closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecyclerViewData();
    }

    /**
     * The rows must stay in this order. Position 0 opens password change, 1 opens phone rebinding
     * and 2 opens third-party binding, so inserting a row here without updating onItemClick would
     * open the wrong screen.
     */
    private void initRecyclerViewData() {
        mDatas.add(new UserInfoItem(UserInfoItem.TYPE_READ_ONLY,  "修改密码" ));
        mDatas.add(new UserInfoItem(UserInfoItem.TYPE_READ_ONLY,  "重新绑定手机" ));
        mDatas.add(new UserInfoItem(UserInfoItem.TYPE_READ_ONLY,  "绑定第三方帐号" ));
        mAdapter = new UserInfoAdapter(mDatas);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Adds a one-pixel gray line between rows, built from the divider color and dimension
        // resources.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px).build());

        // Only plain item clicks are handled; the child and long-click callbacks are left empty.
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside 0 to 2 matches no case and does nothing.
                switch (position){
                    case 0:
                        Routers.open(AccountMgActivity.this, ROUTER_CODE.MINE_ACCOUNT_MG_MODIFY_PWD.code);
                        break;
                    case 1:
                        Routers.open(AccountMgActivity.this, ROUTER_CODE.MINE_ACCOUNT_MG_BIND_PHONE.code);
                        break;
                    case 2:
                        Routers.open(AccountMgActivity.this, ROUTER_CODE.MINE_ACCOUNT_MG_BIND_THIRD.code);
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    /**
     * Clicks on the logout button arrive here through AccountMgActivity_ViewBinding.
     */
    @OnClick(R.id.m_logout_btn)
    public void onClick() {
        DialogUtil.showCompatDialog(this, "提示", "确定要退出当前帐号吗", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog is shown before the request starts, and both the error and
                // success callbacks hide it.
                ProcessDialogUtil.show(AccountMgActivity.this);
                // Errors pass through HttpResultFunc via onErrorResumeNext before they reach the
                // observer, and compose applies RxSchedulers.io_main.
                Observable<ServiceResult<Boolean>> ret = Api.getInstance().service.logout()
                        .onErrorResumeNext(new HttpResultFunc())
                        .compose(RxSchedulers.io_main());
                mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Takes the same steps as onNext, so a failed logout request still ends
                        // the local session and closes the screen.
                        ProcessDialogUtil.hide();
                        // Posting FINISH_LOGOUT_SUCCESS lets other listeners on mRxManager react
                        // before Api is marked logged out and this activity finishes.
                        mRxManager.post(OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.code, OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.describe);
                        Api.setLogin(false);
                        AccountMgActivity.this.finish();
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> serviceResult) {
                        ProcessDialogUtil.hide();
                        mRxManager.post(OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.code, OBSERVABLE_CODE.FINISH_LOGOUT_SUCCESS.describe);
                        Api.setLogin(false);
                        AccountMgActivity.this.finish();
                    }
                }));

                // The confirmation dialog is dismissed right after the subscription is made,
                // without waiting for the request to finish.
                DialogUtil.dismissDialog();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
    }
}
