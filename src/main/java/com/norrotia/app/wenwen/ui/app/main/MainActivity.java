/*
 * Hosts the app's main screen. A one-row grid of seven menu items picks which page fragment fills
 * main_container, and each page is created once and then only hidden or shown. On start it shows
 * the first page, asks the presenter for an update check and, when logged in, for the user's
 * details; results come back through the Success callbacks. After IM login succeeds it replays the
 * current intent through the router. Several pages also fetch data through public methods here,
 * which hand the page's own callbacks straight to the presenter.
 */
package com.norrotia.app.wenwen.ui.app.main;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.data.dto.course.MyCourseDTO;
import com.norrotia.app.wenwen.data.dto.system.QueryUpdateDTO;
import com.norrotia.app.wenwen.data.dto.system.UpdateInfoDTO;
import com.norrotia.app.wenwen.data.entity.baseInfo.UserBean;
import com.norrotia.app.wenwen.data.query.Page;
import com.norrotia.app.wenwen.greendao.util.UserBeanUtil;
import com.norrotia.app.wenwen.library.update.UpdateAgent;
import com.norrotia.app.wenwen.library.update.UpdateUtil;
import com.norrotia.app.wenwen.library.util.netstate.NetUtils;
import com.norrotia.app.wenwen.ui.app.catalog.CatalogFragment;
import com.norrotia.app.wenwen.ui.app.colligate.ColligateMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainActivity;
import com.norrotia.app.wenwen.ui.app.ego.main.EgoMainFragment;
import com.norrotia.app.wenwen.ui.app.ego.main.util.RouterUtil;
import com.norrotia.app.wenwen.ui.app.home.HomeFragment;
import com.norrotia.app.wenwen.ui.app.homework.main.HomeWorkMainFragment;
import com.norrotia.app.wenwen.ui.app.main.adapter.NaviMenuItem;
import com.norrotia.app.wenwen.ui.app.main.adapter.NaviMenuItemAdapter;
import com.norrotia.app.wenwen.ui.app.mine.MineFragment;
import com.norrotia.app.wenwen.ui.app.mine.main.MineMainFragment;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.dto.IMUserInfo;
import com.tencent.qcloud.presentation.dto.TIMUserDataDTOResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * wenwen主页面: 底部导航切换各个模块页面
 */
@Router("native.app.main")
public class MainActivity extends BaseActivity<MainIndexPresenter, MainIndexModel> implements MainIndexProtocol.View {
    private static final String TAG = "MainActivity";

    @BindView(R.id.main_container)
    FrameLayout mainContainer;
    @BindView(R.id.m_navi_recycler_view)
    RecyclerView mNaviRecyclerView;

    /**
     * 当前显示的页面, 只有它收到网络变化通知
     */
    public BaseFragment currentShowFragment = null;

    // 导航菜单(mCode)和显示内容的映射关系
    private static final Map<String, Class<? extends BaseFragment>> navContentMap = new HashMap<>();

    static {
        // Keys must match the mCode values given in initView; "study" maps to MineFragment and
        // "mine" to MineMainFragment.
        navContentMap.put("word", EgoMainFragment.class);
        navContentMap.put("homework", HomeWorkMainFragment.class);
        navContentMap.put("colligate", ColligateMainFragment.class);
        navContentMap.put("course", HomeFragment.class);
        navContentMap.put("catalog", CatalogFragment.class);
        navContentMap.put("study", MineFragment.class);
        navContentMap.put("mine", MineMainFragment.class);
    }

    /**
     * The order of this list is the column order and the position that showNaviContent receives.
     */
    private List<NaviMenuItem> mNaviDatas = new ArrayList<>();
    /**
     * Epoch milliseconds of the last back press that showed the exit hint; it stays 0 until the
     * first press.
     */
    private long mPressedTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Each mCode must be a key of navContentMap, because the page class is looked up by it,
        // both here for the first page and in showNaviContent.
        mNaviDatas.add(new NaviMenuItem(NaviMenuItem.TYPE_MENU_ICON, android.R.drawable.ic_menu_sort_alphabetically, "单词", "word"));
        mNaviDatas.add(new NaviMenuItem(NaviMenuItem.TYPE_MENU_ICON, android.R.drawable.ic_menu_edit, "作业", "homework"));
        mNaviDatas.add(new NaviMenuItem(NaviMenuItem.TYPE_MENU_ICON, android.R.drawable.ic_menu_manage, "综合", "colligate"));
        mNaviDatas.add(new NaviMenuItem(NaviMenuItem.TYPE_MENU_TITLE, android.R.drawable.ic_menu_slideshow, "课程", "course"));
        mNaviDatas.add(new NaviMenuItem(NaviMenuItem.TYPE_MENU_TITLE, android.R.drawable.ic_menu_agenda, "目录", "catalog"));
        mNaviDatas.add(new NaviMenuItem(NaviMenuItem.TYPE_MENU_TITLE, android.R.drawable.ic_menu_recent_history, "学习", "study"));
        mNaviDatas.add(new NaviMenuItem(NaviMenuItem.TYPE_MENU_ICON, android.R.drawable.ic_menu_myplaces, "我的", "mine"));
        NaviMenuItemAdapter mNaviAdapter = new NaviMenuItemAdapter(mNaviDatas);
        // The span count equals the item count, so all seven items share one row and a child's
        // index equals its adapter position, which markNaviItem relies on.
        mNaviRecyclerView.setLayoutManager(new GridLayoutManager(this, mNaviDatas.size()));
        mNaviRecyclerView.setAdapter(mNaviAdapter);
        mNaviAdapter.setOnItemClickListener((adapter, view, position) -> showNaviContent(position));
        // 默认显示第一个页面(单词)
        buildFragment(navContentMap.get(mNaviDatas.get(0).mCode));
        // Posted so that it runs after the grid has laid out its children; called straight away,
        // getChildCount could still be zero and nothing would be marked.
        mNaviRecyclerView.post(() -> markNaviItem(0));
        //检测更新
        checkAppUpdateInfo(new QueryUpdateDTO("" + UpdateUtil.getVersionCode(this)));
        //刷新个人信息
        if (Api.isLogin()) {
            getUserDetailInfo();
        }
    }

    private void showNaviContent(int position) {
        // The page is swapped before the item is marked, and position indexes both mNaviDatas and
        // the grid's children.
        buildFragment(navContentMap.get(mNaviDatas.get(position).mCode));
        markNaviItem(position);
    }

    private void markNaviItem(int position) {
        // Selects only the child at position and clears the rest, so at most one item appears
        // selected.
        for (int i = 0; i < mNaviRecyclerView.getChildCount(); i++) {
            mNaviRecyclerView.getChildAt(i).setSelected(i == position);
        }
    }

    /**
     * 切换页面只隐藏/显示, 每个页面只创建一次(以类名为tag)
     */
    protected <T extends BaseFragment> void buildFragment(Class<T> fragmentClass) {
        try {
            // Choosing the page that is already shown does nothing, so repeated taps on one item
            // build no transaction.
            if (currentShowFragment == null || currentShowFragment.getClass() != fragmentClass) {
                FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
                // Lookup by class name finds an instance added earlier, so each page class is
                // added at most once.
                T fragmentInstance = (T) getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
                if (fragmentInstance == null) {
                    // newInstance needs an accessible no-argument constructor; otherwise the
                    // exception is logged below, and the transaction is never committed, so the
                    // current page stays as it is.
                    fragmentInstance = fragmentClass.newInstance();
                    transition.add(R.id.main_container, fragmentInstance, fragmentClass.getName());
                }
                // For example, on the word page, tapping homework the first time adds
                // HomeWorkMainFragment, hides EgoMainFragment and shows the new page; tapping word
                // again finds EgoMainFragment by its tag and only swaps visibility.
                if (currentShowFragment != null) {
                    transition.hide(currentShowFragment);
                }
                transition.show(fragmentInstance);
                // Set before commit, which runs later, so currentShowFragment already names the
                // new page while the transaction is still pending.
                currentShowFragment = fragmentInstance;
                transition.commit();
            }
        } catch (InstantiationException | IllegalAccessException e) {
            LogUtil.e(TAG, "创建主页导航内容错误，" + e.getMessage());
        }
    }

    /**
     * 通过路由打开界面(EgoMainFragment 登录IM成功后调用)
     */
    public void handleRouterIntent(Intent mRouterIntent) {
        if (mRouterIntent != null) {
            // Goes through onNewIntent so that a replayed intent is stored with setIntent and
            // routed the same way as one delivered by the system.
            onNewIntent(mRouterIntent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the intent lets the IM login callback replay it later through getIntent.
        setIntent(intent);
        RouterUtil.handleRouterIntent(MainActivity.this, intent);
    }

    @Override
    public void getUserDetailInfo() {
        mPresenter.getUserDetailInfo();
    }

    /**
     * 首个页面(单词)不经过导航切换, 登录确认后像切换一样通知它已显示一次(签到等)
     */
    private boolean mFirstShowNotified = false;

    @Override
    public void getUserDetailInfoSuccess(ServiceResult<UserBean> serviceResult) {
        // A failure with any code other than "1" goes to the presenter's shared handler; a success
        // without data does nothing.
        if (!serviceResult.success) {
            // 未登录(code 1)由单词页打开登录界面, 这里不再打开第二个
            if (!"1".equals(serviceResult.code)) {
                mPresenter.handleServiceResult(serviceResult, this);
            }
        } else if (serviceResult.data != null) {
            // 保存最新的用户信息
            UserBeanUtil.putUserBean(serviceResult.data);
            WenWenApplication.setCurrentUser(serviceResult.data);
            // The flag makes this happen at most once. If the user has already moved to another
            // page when the result arrives, nothing is sent, and a later successful result may
            // still send it.
            if (!mFirstShowNotified && currentShowFragment instanceof EgoMainFragment) {
                mFirstShowNotified = true;
                currentShowFragment.onHiddenChanged(false);
            }
        }
    }

    @Override
    public void getTIMUserInfo() {
        if (Api.isLogin()) {
            mPresenter.getTIMUserInfo();
        }
    }

    @Override
    public void getTIMUserInfoSuccess(ServiceResult<TIMUserDataDTOResult> serviceResult) {
        // The identifier and the signature are both stored in the IMUserInfo singleton before
        // logging in, and the login call reads them back from there.
        if (serviceResult.success && serviceResult.data != null) {
            IMUserInfo.getInstance().setId(serviceResult.data.identifier);
            IMUserInfo.getInstance().setUserSig(serviceResult.data.userSig);
            LoginBusiness.loginIm(IMUserInfo.getInstance().getId(), IMUserInfo.getInstance().getUserSig(), new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    // Failure is only logged, so initConversationPresenter is not called here and
                    // the intent is not replayed.
                    LogUtil.e(TAG, "LoginBusiness.loginIm onError: i=" + i + ", s=" + s);
                }

                @Override
                public void onSuccess() {
                    // The conversation presenter is set up before routing; then the intent that
                    // started or last reached this activity is handled again now that IM is logged
                    // in.
                    getWenWenApplication().initConversationPresenter();
                    handleRouterIntent(getIntent());
                }
            });
        }
    }

    @Override
    public void checkAppUpdateInfo(QueryUpdateDTO queryUpdateDTO) {
        mPresenter.checkAppUpdateInfo(queryUpdateDTO);
    }

    @Override
    public void checkAppUpdateInfoSuccess(ServiceResult<UpdateInfoDTO> serviceResult) {
        // Nothing happens unless the server sent data with needUpdate set. The agent then receives
        // that data and doCheckFinish is called, with the constructor arguments passed as they
        // stand.
        if (serviceResult.data != null && serviceResult.data.needUpdate) {
            UpdateAgent updateAgent = new UpdateAgent(this, "www.update-host.example", true, false, 998);
            updateAgent.setInfo(serviceResult.data);
            updateAgent.doCheckFinish();
        }
    }

    @Override
    public void onNetworkConnected(NetUtils.NetType type) {
        super.onNetworkConnected(type);
        // currentShowFragment is null only until the first buildFragment succeeds, and until then
        // the event goes nowhere.
        if (currentShowFragment != null) {
            currentShowFragment.onNetworkChangedEvent(type);
        }
    }

    @Override
    public void onBackPressed() {
        long mNowTime = System.currentTimeMillis();
        // Because mPressedTime starts at 0, the first press in practice shows the hint. A second
        // press within M_DOUBLE_CLICK_LENGTH ms of that hint finishes the activity, and a slower
        // one shows the hint again and restarts the window.
        if (mNowTime - mPressedTime > EgoMainActivity.M_DOUBLE_CLICK_LENGTH) {
            showMsg("再按一次退出程序");
            mPressedTime = mNowTime;
        } else {
            finish();
        }
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    /**
     * 导航页面(以类名为tag, 见 buildFragment)
     */
    private <T extends BaseFragment> T navFragment(Class<T> fragmentClass) {
        // findFragmentByTag gives null for a page that has never been built and Class.cast lets
        // null through, so callers receive null then; a tag held by another class makes cast throw
        // ClassCastException.
        return fragmentClass.cast(getSupportFragmentManager().findFragmentByTag(fragmentClass.getName()));
    }

    /**
     * 课程页的首页模块
     */
    public void getHomeAppModuleInfo(ArrayMap<String, Object> paraMap) {
        HomeFragment home = navFragment(HomeFragment.class);
        // The page's own methods are passed as the success and error callbacks, so results go
        // straight to the page instead of through this activity's protocol methods.
        mPresenter.getHomeAppModuleInfo(paraMap, home::getHomeAppModuleInfoSuccess, home::getHomeAppModuleInfoError);
    }

    /**
     * 目录页: 一个年级的学科
     */
    public void getSubjectList(Map<String, Object> paraMap) {
        CatalogFragment catalog = navFragment(CatalogFragment.class);
        mPresenter.getSubjectList(paraMap, catalog::getSubjectListSuccess, catalog::getSubjectListError);
    }

    /**
     * 目录页: 一个学科的单元
     */
    public void getSubjectUnitList(Map<String, Object> paraMap) {
        // The failure callback is an empty lambda, so an error leaves the unit list as it was.
        mPresenter.getSubjectUnitList(paraMap, navFragment(CatalogFragment.class)::getSubjectUnitListSuccess, () -> {
        });
    }

    /**
     * 学习页的用户信息
     */
    public void getMineUserDetailInfo() {
        MineFragment mine = navFragment(MineFragment.class);
        mPresenter.getUserDetailInfo(mine::getUserDetailInfoSuccess, mine::showErrorLayout);
    }

    /**
     * 学习页的课程, 按 state(studying 学习中, collect 收藏, history 浏览记录)交给对应的列表; 出错时交给它一个空页
     */
    public void getMyCoursesByState(Map<String, Object> paraMap) {
        MineFragment mine = navFragment(MineFragment.class);
        Action1<Page<MyCourseDTO>> list;
        // Any state other than collect or history, including a missing state, goes to the studying
        // list.
        if ("collect".equals(paraMap.get("state"))) {
            list = mine::getUserCollectCourseListSuccess;
        } else if ("history".equals(paraMap.get("state"))) {
            list = mine::getUserHistoryListSuccess;
        } else {
            list = mine::voidgetUserStudyingCourseListSuccess;
        }
        // On failure the same chosen callback gets a new empty Page in place of the error; for
        // example, a failed "history" request hands an empty Page to getUserHistoryListSuccess.
        mPresenter.getMyCoursesByState(paraMap, list, () -> list.call(new Page<>()));
    }
}
