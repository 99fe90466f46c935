/*
 * Shows the screen reached after a word-book level is passed. initView reads the level data from
 * the launching intent, shows one to three stars and a congratulation line, marks each word of the
 * level as right or wrong, and shows the reward dialog. From here the user can pick words in a
 * word-list dialog to add to the walkman album, replay the current level or start the next one in
 * ChuanGuanContentActivity, or share. Sharing first fetches share content from the server, then
 * opens a bottom sheet, and after a completed share reports it to the server one second later.
 * Each of the three requests is kept in mRxManager and hides the progress dialog when its result
 * or error arrives.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.passsection;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.Toolbar;
import android.util.ArrayMap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.ChuanGuanContentActivity;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter.PkOverDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter.PkOverDialogUtil;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * 单词本单次闯关完成,通过关卡页面
 */
@Router("native.app.ego.passsection")
public class EgoPassSectionActivity extends BaseSimpleActivity {

    /**
     * Hosts the share panel that onShareBtnSelected opens.
     */
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout mBottomSheetLayout;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_cur_section_info)
    TextView mCurSectionInfo;
    /**
     * initView makes the first `star` of these three views visible and leaves any others as the
     * layout sets them.
     */
    @BindView(R.id.m_star1)
    PercentRelativeLayout mStar1;
    @BindView(R.id.m_star2)
    PercentRelativeLayout mStar2;
    @BindView(R.id.m_star3)
    PercentRelativeLayout mStar3;
    /**
     * Ids and indexes of the current and next level, read in initView and forwarded unchanged when
     * replaying or moving on.
     */
    private String mSectionId;
    private String mSectionIndex;
    private String mNextSectionId;
    private String mNextSectionIndex;
    /**
     * Read from M_SECTION_INDEX_VALUE, raised by one when moving to the next level, and sent with
     * the share parameters.
     */
    private int mTotalSection;
    private int mCostMinute;
    private String mBookId;
    /**
     * Word count carried between levels; moving on adds this level's word count to it.
     */
    private int mTotalWordNum;
    /**
     * Reward popup data from the intent, shown once initView has run.
     */
    private MessagePopupDTO mReWardDTO;

    /**
     * All words of the level; replaced by the intent's list in initView, which then sets each
     * word's isRight flag.
     */
    private List<WordDTO> mWordDatas = new ArrayList<>();
    /**
     * Words answered wrong in this level, as passed in the intent.
     */
    private List<WordDTO> mPkEdWordList = new ArrayList<>();

    /**
     * Number of stars earned, parsed from the string extra "star".
     */
    private int star;

    /**
     * 是否需要弹出相册选择弹窗
     */
    private boolean mNeedChooseAlbum = false;

    /**
     * wordBookIds of the words picked in the word-list dialog; refilled on each commit.
     */
    private List<String> mWordIdList = new ArrayList<>();

    /**
     * Request body reused for every add-to-album call.
     */
    private AddPKWordDTO mAddPKWordDTO = new AddPKWordDTO();


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_pass_section;
    }

    @Override
    public void initView() {
        // The toolbar's navigation arrow behaves like the system back key.
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener((view) -> onBackPressed());

        Bundle bundle = getIntent().getExtras();
        // The star count arrives as a string, so it is parsed: "2" gives 2, and a missing extra
        // gives the default "1".
        star = Integer.parseInt(bundle.getString("star","1"));
        mSectionId = bundle.getString("M_SECTION_ID");
        mNextSectionId = bundle.getString("M_NEXT_SECTION_ID");
        mSectionIndex = bundle.getString("M_SECTION_INDEX");
        mNextSectionIndex = bundle.getString("M_NEXT_SECTION_INDEX");
        mBookId = bundle.getString("M_CIKU_ID");
        // The fallback is the field's current value, which is still 0 at this point, so a missing
        // extra gives 0.
        mTotalSection = bundle.getInt("M_SECTION_INDEX_VALUE", mTotalSection);
        mCostMinute = bundle.getInt("M_SECTION_COST_TIME", mCostMinute);
        mTotalWordNum = bundle.getInt("M_SECTION_TOTAL_WORD_NUM", mTotalWordNum);
        mReWardDTO = bundle.getParcelable("M_REWARD_BEAN");
        // Both lists replace the empty lists created with the fields.
        mPkEdWordList = bundle.getParcelableArrayList("M_SECTION_ERROR_WORD_LIST");
        mWordDatas = bundle.getParcelableArrayList("M_SECTION_WORD_LIST");
        // The error list is kept as read, so the loop below marks the words found in it as
        // isRight = false and every other word as isRight = true.

        if (star==1){
            mStar1.setVisibility(View.VISIBLE);
        }
        // Stars are shown cumulatively: star 2 shows mStar1 and mStar2, and a value outside 1..3
        // shows none.
        if (star==2){
            mStar1.setVisibility(View.VISIBLE);
            mStar2.setVisibility(View.VISIBLE);
        }
        if (star==3){
            mStar1.setVisibility(View.VISIBLE);
            mStar2.setVisibility(View.VISIBLE);
            mStar3.setVisibility(View.VISIBLE);
        }


        // The index string is inserted as received, so "3" reads 恭喜你通过第3关.
        mCurSectionInfo.setText("恭喜你通过第" + mSectionIndex + "关");

        // contains compares with WordDTO.equals, so a word counts as wrong when it equals an entry
        // of the error list, not only when it is the same object.
        for (WordDTO mWordData : mWordDatas) {
            if (mPkEdWordList.contains(mWordData)){
                mWordData.isRight = false;
            }else {
                mWordData.isRight = true;
            }
        }


        //显示奖励弹窗
        ReWardDialogUtil.showReWardDialog(this, mReWardDTO);
    }

    /**
     * 展示PK过程中 PK过的单词列表
     */
    private void showPKWordListDialog() {
        // Opens the dialog with all words and the wrong ones; the listener below decides what a
        // commit does.
        PkOverDialogUtil.showWordListDialog(this, mWordDatas, mPkEdWordList,
                new PkOverDialogClickListener() {
                    @Override
                    public void onCommitClick(AppCompatDialog mAppCompatDialog,
                                              List<WordDTO> mChooseDatas) {
                        // An empty choice only closes the dialog and sends no request.
                        if (CollectionUtils.isEmpty(mChooseDatas)) {
                            mAppCompatDialog.dismiss();
                        } else {
                            // Cleared first so ids from an earlier commit do not carry over:
                            // picking two words leaves exactly their two wordBookIds.
                            mWordIdList.clear();
                            for (WordDTO mChooseData : mChooseDatas) {
                                mWordIdList.add(mChooseData.wordBookId);
                            }
                            // mNeedChooseAlbum starts false, so unless it changes, commits go
                            // straight to the default-album request.
                            if (mNeedChooseAlbum) {
                                //是否需要弹出相册选择列表
                                Routers.open(EgoPassSectionActivity.this, ROUTER_CODE.EGO_WALKMAN_ALBUM_LIST_SELECT.code);
                            } else {
                                //请求网络接口,添加单词到随身听的 默认专辑
                                addPkWordToAlbum();
                            }
                        }
                    }

                    // Cancel only closes the dialog; nothing is sent.
                    @Override
                    public void onCancelClick(AppCompatDialog mAppCompatDialog) {
                        mAppCompatDialog.dismiss();
                    }

                    // Dismissal needs no cleanup here.
                    @Override
                    public void onDismiss(AppCompatDialog mAppCompatDialog) {

                    }
                }, 2);
    }


    /**
     * 添加单词到随身听的 默认专辑
     */
    private void addPkWordToAlbum() {
        // Assigns the same list object, not a copy, so a later clear of mWordIdList also empties
        // the request's list.
        mAddPKWordDTO.wordBookIdList = mWordIdList;
        addPkWordToAlbum(mAddPKWordDTO);
    }

    /**
     * 添加单词到随身听-专辑
     *
     * @param mAddPKWordDTO
     */
    private void addPkWordToAlbum(AddPKWordDTO mAddPKWordDTO) {
        // The progress dialog shown here is hidden by both onError and onNext below.
        ProcessDialogUtil.show(this);
        // Failures are routed through HttpResultFunc before reaching the observer, which receives
        // them in onError as an ApiException.
        Observable<ServiceResult<Boolean>> ret = Api.getInstance().service
                .addPkWordToAlbum(mAddPKWordDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<Boolean>>io_main());
        mRxManager.add(ret
                .subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        // On a failed request the activity switches to its error layout.
                        showErrorLayout();
                    }

                    @Override
                    public void onNext(ServiceResult<Boolean> result) {
                        ProcessDialogUtil.hide();
                        // The server result is passed on, so the success path runs only when it
                        // reports success.
                        addPkWordToAlbumSuccess(result);
                    }
                }));
    }

    public void addPkWordToAlbumSuccess(ServiceResult<Boolean> result) {

        // Only a successful result closes the word-list dialog, shows the message and asks for a
        // reload; a failed one leaves the dialog open and says nothing.
        if (result.success) {
            PkOverDialogUtil.dismissWordListDialog();

            //提示收藏成功
            showMsg("添加单词到随身听成功");

            //发送消息,重新加载随身听单词数据
            mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code,
                    OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
        }
    }


    @OnClick({R.id.m_back_btn, R.id.m_word_list_btn, R.id.m_review_cur_section, R.id.m_to_next_section})
    public void onViewClicked(View view) {
        // The intent and bundle are built for every click, but only the replay and next-level
        // cases use them; both always carry the book id.
        Intent intent = new Intent(this, ChuanGuanContentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("M_CIKU_ID", mBookId);
        switch (view.getId()) {
            case R.id.m_back_btn: //返回
                onBackPressed();
                break;
            case R.id.m_word_list_btn:
                showPKWordListDialog();
                break;
            // Replay reopens the same level with unchanged totals, and finish removes this screen
            // from the back stack.
            case R.id.m_review_cur_section: //复习本关
                bundle.putString("M_SECTION_ID", mSectionId);
                bundle.putString("M_SECTION_INDEX", mSectionIndex);
                bundle.putInt("M_SECTION_COST_TIME", mCostMinute);
                bundle.putInt("M_SECTION_INDEX_VALUE", mTotalSection);
                bundle.putInt("M_SECTION_TOTAL_WORD_NUM", mTotalWordNum);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            // Next level starts from the next id and index with updated totals.
            case R.id.m_to_next_section: //继续下一关
                bundle.putString("M_SECTION_ID", mNextSectionId);
                bundle.putString("M_SECTION_INDEX", mNextSectionIndex);
                bundle.putInt("M_SECTION_COST_TIME", mCostMinute);
                // The pre-increment also changes the field: a total of 4 sends 5 and leaves the
                // field at 5.
                bundle.putInt("M_SECTION_INDEX_VALUE", ++mTotalSection);
                // The word total grows by this level's words: 40 carried in plus 10 words here
                // sends 50.
                bundle.putInt("M_SECTION_TOTAL_WORD_NUM", mTotalWordNum + mWordDatas.size());
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 创建 应用右上角 三个点 菜单栏
     *
     * @param menu
     * @return
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the white share group is shown; the black one is hidden.
        getMenuInflater().inflate(R.menu.menu_mine_main, menu);
        menu.setGroupVisible(R.id.m_share_group_white, true);
        menu.setGroupVisible(R.id.m_share_group_black, false);
        return true;
    }

    /**
     * 应用右上角 三个点 菜单栏 分享按钮事件
     *
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Tapping share only requests the share content; the bottom sheet opens once that
            // request succeeds.
            case R.id.m_share_btn1:   //分享按钮选中
                //请求网络接口,获取分享内容
                listShareContent(new UserShareDTO());
                break;
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    /**
     * 分享按钮选中
     */
    private void onShareBtnSelected(List<UserShareContentRespDto> respDtoList) {

        // Share parameters are sent as strings: a cost of 5 minutes becomes "5".
        ArrayMap<String, String> mExtraPara = new ArrayMap<>();
        mExtraPara.put("mCostMinute", mCostMinute + "");
        mExtraPara.put("mTotalSection", mTotalSection + "");
        mExtraPara.put("mTotalWordNum", mTotalWordNum + "");

        // Builds the share for SECTION_FINISH from the app name, the fetched content, the current
        // user and the parameters above.
        OnekeyShare oks = ShareUtil.
                initSharePara(UIUtils.getString(R.string.app_name),
                        SHARE_TYPE.SECTION_FINISH, respDtoList,
                        WenWenApplication.currentUser(), mExtraPara, new OnShareResultListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                // After a completed share the progress dialog is shown, and
                                // mHandler waits 1000 ms before reporting the share to the server.
                                ProcessDialogUtil.show(EgoPassSectionActivity.this);
                                mHandler.postDelayed(() ->
                                        //请求网络接口,调取用户分享应用接口
                                        userShareApp(new UserShareDTO()), 1000);
                            }

                            // Share errors and cancels are not reported to the server.
                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });

        // Opens the share bottom sheet built above.
        ShareUtil.showShareBottomSheet(this, mBottomSheetLayout, oks);
    }


    /**
     * 请求网络接口,调取用户分享应用接口
     *
     * @param mUserShareDTO
     */
    public void userShareApp(UserShareDTO mUserShareDTO) {
        // No progress dialog is shown here; the one opened in onComplete is hidden by either
        // callback.
        Observable<ServiceResult<UserShareResultDTO>> ret = Api.getInstance().service
                .userShareApp(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<UserShareResultDTO>>io_main());
        mRxManager.add(ret
                .subscribe(new NorrotiaObserver<ServiceResult<UserShareResultDTO>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                    }

                    @Override
                    public void onNext(ServiceResult<UserShareResultDTO> result) {
                        ProcessDialogUtil.hide();
                        // userShareAppSuccess runs only on success with non-null data, and its
                        // body does nothing.
                        if (result.success && result.data != null) {
                            userShareAppSuccess(result);
                        }
                    }
                }));
    }

    // 用户分享应用 成功
    public void userShareAppSuccess(ServiceResult<UserShareResultDTO> result) {

    }


    /**
     * 请求网络接口,获取分享内容
     */
    public void listShareContent(UserShareDTO mUserShareDTO) {
        // Fetches share content with an empty request; both callbacks hide any progress dialog.
        Observable<ServiceResult<List<UserShareContentRespDto>>> ret = Api.getInstance().service
                .listShareContent(mUserShareDTO)
                .onErrorResumeNext(new HttpResultFunc<>())
                .compose(RxSchedulers.<ServiceResult<List<UserShareContentRespDto>>>io_main());
        mRxManager.add(ret
                .subscribe(new NorrotiaObserver<ServiceResult<List<UserShareContentRespDto>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        ProcessDialogUtil.hide();
                        // A failure shows the error's display message as an alert.
                        showMsg(e.getDisplayMessage(), AppMsg.STYLE_ALERT);
                    }

                    @Override
                    public void onNext(ServiceResult<List<UserShareContentRespDto>> result) {
                        ProcessDialogUtil.hide();
                        // Only a successful result with data opens the share sheet; otherwise
                        // nothing happens.
                        if (result.success && result.data != null) {
                            listShareContentSuccess(result);
                        }
                    }
                }));
    }

    /**
     * Passes the fetched content list to onShareBtnSelected, which builds and opens the share
     * sheet.
     */
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> result) {
        //分享按钮选中
        onShareBtnSelected(result.data);
    }
}
