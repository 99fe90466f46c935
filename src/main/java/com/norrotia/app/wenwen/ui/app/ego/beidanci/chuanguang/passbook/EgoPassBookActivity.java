/*
 * Result screen shown after a word level is finished. It reads the level's stats, stars, reward
 * and word lists from the launching intent, shows one to three stars, marks each word right or
 * wrong and shows the reward dialog. The word-list button opens a dialog where the chosen words
 * are sent to the server to be added to the walkman album, after which a reload event is posted.
 * Sharing runs as a chain: the menu item fetches share templates, their result builds the share
 * sheet, and a completed share is reported back to the server. Each request is added to mRxManager
 * and hides the shared progress dialog in its callbacks.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passbook;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;

import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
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
import com.norrotia.app.wenwen.base.util.share.OnShareResultListener;
import com.norrotia.app.wenwen.base.util.share.SHARE_TYPE;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.data.dto.ego.walkman.AddPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareResultDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.appmsg.AppMsg;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter.PkOverDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter.PkOverDialogUtil;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Can be opened through the router by this path. initView expects the extras it reads to be
 * present.
 */
@Router("native.app.ego.passbook")
public class EgoPassBookActivity extends BaseSimpleActivity {

    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.m_star1)
    PercentRelativeLayout mStar1;
    @BindView(R.id.m_star2)
    PercentRelativeLayout mStar2;
    @BindView(R.id.m_star3)
    PercentRelativeLayout mStar3;

    // 将要展示的单词列表
    private List<WordDTO> mWordDatas = new ArrayList<>();
    // 错误的单词列表
    private List<WordDTO> mPkEdWordList = new ArrayList<>();

    // 是否需要选择专辑
    private boolean mNeedChooseAlbum = false;

    /**
     * Level stats read from the extras and used only as share parameters in onShareBtnSelected.
     */
    private int mTotalSection;
    private int mCostMinute;
    private int mTotalWordNum;

    private MessagePopupDTO mReWardDTO;

    private int star;

    // 词汇ID列表 | 添加单词到专辑
    private List<String> mWordIdList = new ArrayList<>();
    // 添加单词实体 | 添加到专辑
    private AddPKWordDTO mAddPKWordDTO = new AddPKWordDTO();


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_pass_book;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        final Bundle bundle = getIntent().getExtras();
        // getExtras must be non-null. The star extra is a String rather than an int, defaults to
        // "1", and a non-numeric value throws NumberFormatException.
        star = Integer.parseInt(bundle.getString("star", "1"));

        // This may be null when the extra is absent. It is passed straight to the reward dialog at
        // the end of initView.
        mReWardDTO = bundle.getParcelable("M_REWARD_BEAN");
        // 获取当前关数
        mTotalSection = bundle.getInt("M_SECTION_INDEX_VALUE", mTotalSection);
        // 总共使用的时间
        mCostMinute = bundle.getInt("M_SECTION_COST_TIME", mCostMinute);
        // 总共的单词数
        mTotalWordNum = bundle.getInt("M_SECTION_TOTAL_WORD_NUM", mTotalWordNum);
        // 错误的单词列表
        mPkEdWordList = bundle.getParcelableArrayList("M_SECTION_ERROR_WORD_LIST");
        // 总共的单词列表
        mWordDatas = bundle.getParcelableArrayList("M_SECTION_WORD_LIST");
        // Both list extras must be present, or the loop below throws on null. Words in the
        // error list are marked isRight false by the loop.

        // Star mapping: 1 shows star1, 2 shows star1 and star2, 3 shows all three. Any other value
        // shows none.
        if (star == 1) {
            mStar1.setVisibility(View.VISIBLE);
        }
        if (star == 2) {
            mStar1.setVisibility(View.VISIBLE);
            mStar2.setVisibility(View.VISIBLE);
        }
        if (star == 3) {
            mStar1.setVisibility(View.VISIBLE);
            mStar2.setVisibility(View.VISIBLE);
            mStar3.setVisibility(View.VISIBLE);
        }

        for (WordDTO word : mWordDatas) {
            // List.contains compares with WordDTO.equals, so a word counts as wrong only if equals
            // matches it against an entry in the error list.
            if (mPkEdWordList.contains(word)) {
                word.isRight = false;
            } else {
                word.isRight = true;
            }
        }

        //显示奖励
        ReWardDialogUtil.showReWardDialog(this, mReWardDTO);
    }

    /**
     * The dialog gets both the full list and the error list. Confirming with chosen words replaces
     * mWordIdList with their wordBookId values before the add request or the album picker.
     */
    private void showPKWordListDialog() {
        PkOverDialogUtil.showWordListDialog(this, mWordDatas, mPkEdWordList, new PkOverDialogClickListener() {
            @Override
            public void onCommitClick(final AppCompatDialog mAppCompatDialog, List<WordDTO> mChooseDatas) {
                // Confirming with nothing chosen just closes the dialog and sends no request.
                if (CollectionUtils.isEmpty(mChooseDatas)) {
                    mAppCompatDialog.dismiss();
                } else {
                    mWordIdList.clear();
                    for (WordDTO mChooseData : mChooseDatas) {
                        // mWordIdList is cleared before each commit, so only the ids chosen in
                        // this commit are sent.
                        mWordIdList.add(mChooseData.wordBookId);
                    }

                    //不需要选择专辑时 直接添加单词到随身听专辑
                    if (mNeedChooseAlbum) {
                        // This branch opens the album picker and leaves the dialog open; no
                        // request is sent from here.
                        Routers.open(EgoPassBookActivity.this, ROUTER_CODE.EGO_WALKMAN_ALBUM_LIST_SELECT.code);
                    } else {
                        addPkWordToAlbum();
                    }
                }
            }

            @Override
            public void onCancelClick(AppCompatDialog mAppCompatDialog) {
                mAppCompatDialog.dismiss();
            }

            @Override
            public void onDismiss(AppCompatDialog mAppCompatDialog) {

            }
        }, 2);
    }

    /**
     * 添加PK的单词到随身听
     */
    private void addPkWordToAlbum() {
        // The DTO is given the same list object, so it carries whatever ids the latest commit put
        // in mWordIdList.
        mAddPKWordDTO.wordBookIdList = mWordIdList;
        addPkWordToAlbum(mAddPKWordDTO);
    }

    private void addPkWordToAlbum(AddPKWordDTO mPKWordDTO) {
        // The progress dialog shown here is hidden in onError and in onNext; onCompleted does
        // nothing with it.
        ProcessDialogUtil.show(this);
        Observable<ServiceResult<Boolean>> ret = Api.getInstance().service.addPkWordToAlbum(mPKWordDTO).onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.<ServiceResult<Boolean>>io_main());

        mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                // A failed add shows the error layout and leaves the word dialog open.
                showErrorLayout();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                ProcessDialogUtil.hide();
                // Only a successful result with a true Boolean counts as success.
                if (Boolean.TRUE.equals(result.data)) {
                    addPkWordToAlbumSuccess(result);
                }
            }
        }));
    }

    public void addPkWordToAlbumSuccess(ServiceResult<Boolean> result) {
        // Both checks must pass: onNext already required data to be TRUE, and this also requires
        // success. Only then does the word dialog close, a message show and the walkman list
        // reload event get posted with its code and description.
        if (result.success) {
            PkOverDialogUtil.dismissWordListDialog();
            showMsg("添加单词到随身听成功");
            //刷新随身听列表
            mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_mine_main, menu);
        menu.setGroupVisible(R.id.m_share_group_white, false);
        menu.setGroupVisible(R.id.m_share_group_black, true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //分享
            case R.id.m_share_btn2:
                // Sharing starts with a template query using an empty UserShareDTO. The share
                // sheet appears only later, from listShareContentSuccess.
                listShareContent(new UserShareDTO());
                break;
            default:
                break;
        }
        // Returns true for every item, so unhandled items are also reported as consumed.
        return true;
    }

    @OnClick({R.id.m_back_btn, R.id.m_set_ciku_btn, R.id.m_word_list_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_set_ciku_btn:
                Routers.open(this, ROUTER_CODE.EGO_CIKU_SET.code);
                // The settings screen is opened and this result screen is finished, so going back
                // from settings does not return here.
                finish();
                break;
            case R.id.m_back_btn:
                finish();
                break;
            case R.id.m_word_list_btn:
                showPKWordListDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Level stats go into the share as string parameters, alongside the templates, the current
     * user and the SECTION_FINISH type. For example, mCostMinute 12 becomes "12" under the key
     * mCostMinute.
     */
    private void onShareBtnSelected(List<UserShareContentRespDto> respDtoList) {
        ArrayMap<String, String> mExtraPara = new ArrayMap<>();
        mExtraPara.put("mCostMinute", mCostMinute + "");
        mExtraPara.put("mTotalSection", mTotalSection + "");
        mExtraPara.put("mTotalWordNum", mTotalWordNum + "");
        OnekeyShare oks = ShareUtil.initSharePara(UIUtils.getString(R.string.app_name), SHARE_TYPE.SECTION_FINISH, respDtoList, WenWenApplication.currentUser(), mExtraPara, new OnShareResultListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // A completed share shows the progress dialog and reports the share, and
                // userShareApp's callbacks hide the dialog. Errors and cancels do nothing.
                ProcessDialogUtil.show(EgoPassBookActivity.this);
                userShareApp(new UserShareDTO());
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        ShareUtil.showShareBottomSheet(this, mBottomSheetLayout, oks);
    }

    /**
     * 用户分享APP
     */
    public void userShareApp(UserShareDTO mUserShareDTO) {
        // Shows no progress dialog of its own; it hides the one the share callback showed.
        Observable<ServiceResult<UserShareResultDTO>> ret = Api.getInstance().service.userShareApp(mUserShareDTO).onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.<ServiceResult<UserShareResultDTO>>io_main());

        mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<UserShareResultDTO>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<UserShareResultDTO> result) {
                ProcessDialogUtil.hide();
                // On success the result goes to userShareAppSuccess, whose body is empty, so
                // nothing further happens. A failure only hides the dialog.
                if (result.success && result.data != null) {
                    userShareAppSuccess(result);
                }
            }
        }));
    }

    /**
     * Empty, so a reported share has no visible effect on this screen.
     */
    public void userShareAppSuccess(ServiceResult<UserShareResultDTO> result) {

    }

    /**
     * 查询要分享模版的内容
     *
     * @param mUserShareDTO 查询的关键字
     */
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // Hides the progress dialog in both callbacks, though it does not show one itself. Errors
        // show the API's display message as an alert.
        Observable<ServiceResult<List<UserShareContentRespDto>>> ret = Api.getInstance().service.listShareContent(mUserShareDTO).onErrorResumeNext(new HttpResultFunc<>()).compose(RxSchedulers.<ServiceResult<List<UserShareContentRespDto>>>io_main());

        mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {
            @Override
            protected void onError(ApiException e) {
                ProcessDialogUtil.hide();
                showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ServiceResult<List<UserShareContentRespDto>> result) {
                ProcessDialogUtil.hide();
                // Without success and non-null data, no share sheet is shown and nothing is
                // reported.
                if (result.success && result.data != null) {
                    listShareContentSuccess(result);
                }
            }
        }));
    }

    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result) {
        //显示分享弹窗
        onShareBtnSelected(result.data);
    }
}
