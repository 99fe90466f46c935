/*
 * Runs a four-page guide screen and, at the same time, fetches the home module data and caches it
 * in shared preferences. initView starts the network request and then builds the pager right away,
 * without waiting for the reply. The subscription is added to mRxManager from the base activity.
 * When the reply comes back, onNext either shows an alert or passes the data to handleCache.
 * handleCache writes the data under two fixed keys.
 */
package com.norrotia.app.wenwen.ui.welcome;

import android.support.v4.app.Fragment;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.SPUtil;
import com.norrotia.app.wenwen.data.dto.course.AppModuleBaseDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.circleindicator.CircleIndicator;
import com.norrotia.app.wenwen.library.view.widget.statusbar.BarHide;
import com.norrotia.app.wenwen.library.view.widget.statusbar.ImmersionBar;
import com.norrotia.app.wenwen.ui.app.adapter.viewpager.SimpleFragmentPagerAdapter;
import com.norrotia.app.wenwen.ui.welcome.fragment.Guide1Fragment;
import com.norrotia.app.wenwen.ui.welcome.fragment.Guide2Fragment;
import com.norrotia.app.wenwen.ui.welcome.fragment.Guide3Fragment;
import com.norrotia.app.wenwen.ui.welcome.fragment.Guide4Fragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class GuideActivity extends BaseSimpleActivity {
    @BindView(R.id.m_view_pager)
    ViewPager mViewpager;
    @BindView(R.id.m_indicator)
    CircleIndicator mIndicator;

    /**
     * 引导页Key
     */
    public static final String SP_KEY_GUIDE_VIEW = "SP_KEY_GUIDE_VIEW";

    /**
     * Built once in initViewPagerData and kept so the pager's adapter stays referenced by the
     * activity.
     */
    private SimpleFragmentPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {

        //如果有底部导航栏，则进行相应处理
        if (ImmersionBar.hasNavigationBar(this)) {
            // The navigation bar is hidden only on devices that report one, so devices without it
            // skip the ImmersionBar setup.
            ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                    .init();
        }

        // These fixed parameters ask for the "home" module type with forceUpdate set to true; the
        // version value is sent exactly as written.
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        paraMap.put("version", "0.0.0");
        paraMap.put("type", "home");
        paraMap.put("forceUpdate", true);
        // Stream errors go through HttpResultFunc, and the io_main transformer sets the threads
        // used for the request and the callbacks.
        Observable<ServiceResult<AppModuleBaseDTO>> ret = Api.getInstance().service.getHomeAppModuleInfo(paraMap)
                    .onErrorResumeNext(new HttpResultFunc<ServiceResult<AppModuleBaseDTO>>())
                    .compose(RxSchedulers.<ServiceResult<AppModuleBaseDTO>>io_main());
            mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<AppModuleBaseDTO>>() {
                @Override
                protected void onError(ApiException e) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(ServiceResult<AppModuleBaseDTO> result) {
                    // An unsuccessful result shows its msg as an alert and leaves the cache
                    // untouched; only a successful result reaches handleCache.
                    if (!result.success) {
                        showMsg(result.msg, AppMsg.STYLE_ALERT);
                    }else{
                        //保存Cache操作
                        handleCache(result.data);
                    }
                }
            }));
        // This runs right after subscribing, so the guide pages appear whether or not the request
        // has finished.
        initViewPagerData();
    }


    /**
     * 初始化ViewPager数据
     */
    private void initViewPagerData() {
        // Pages appear in list order, so the indicator shows four positions.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Guide1Fragment());
        fragments.add(new Guide2Fragment());
        fragments.add(new Guide3Fragment());
        fragments.add(new Guide4Fragment());

        mPagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        mViewpager.setAdapter(mPagerAdapter);
        mIndicator.setViewPager(mViewpager);

    }

    /**
     * 缓存首页模块数据的版本和内容
     */
    private void handleCache(AppModuleBaseDTO result) {

        // The version goes in first under its own key. The whole DTO, version included, is then
        // serialized separately, so the two writes are not one atomic update.
        SPUtil.put("SP_KEY_MAIN_INDEX_SECTION_VERSION", result.version);

        // 把信息以json形式保存
        Gson gson = new Gson();
        String mainIndexJsonData = gson.toJson(result);

        SPUtil.put("SP_KEY_MAIN_INDEX_SECTION_DATA", mainIndexJsonData);
    }

    @Override
    public boolean isSwipeBack() {
        // Swipe-back is turned off, so the guide cannot be dismissed by a swipe gesture.
        return false;
    }

    @Override
    public void handleXGPushMessage(MessagePopupDTO mReWardDTO) {

    }

}
