/*
 * Shows the outcome of a finished PK round. It reads both players' data, scores, reward and the
 * round's words from the intent, adjusts the local win and loss counts, and fills the result
 * views. From there the user can pick wrongly answered words to add to a walkman album, share the
 * result, play again or leave. Adding words and fetching share content go through the presenter,
 * which reports back through addPkWordToAlbumSuccess and listShareContentSuccess. mWordIdList and
 * mAddPKWordDTO carry the chosen words and album between the word dialog, the album choice and the
 * submit.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over;

import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.share.SHARE_TYPE;
import com.norrotia.app.wenwen.base.util.share.ShareUtil;
import com.norrotia.app.wenwen.data.dto.ego.EgoUserStatisticsDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordFakeUserDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordUserSummeDTO;
import com.norrotia.app.wenwen.data.dto.ego.pk.im.PK_ROUTER_FROM_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.walkman.AddPKWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.data.dto.mine.score.reward.MessagePopupDTO;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareContentRespDto;
import com.norrotia.app.wenwen.data.dto.mine.share.UserShareDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.circleimageview.CircleImageView;
import com.norrotia.app.wenwen.ui.app.ego.pk.main.PK_TYPE_ENUM;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter.PkOverDialogClickListener;
import com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter.PkOverDialogUtil;
import com.norrotia.app.wenwen.ui.app.mine.wendou.util.ReWardDialogUtil;
import com.norrotia.share.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.List;

public class EgoPkOverActivity extends BaseActivity<EgoPkOverPresenter, EgoPkOverModel> implements EgoPkOverProtocol.View {
    /**
     * Keys for the intent extras read in initView; M_ROUTER_FROM and M_PK_MODE_TYPE hold the names
     * mRouterFrom and mPkType, which the play-again route also passes as query parameters.
     */
    public static final String IS_WIN = "IS_WIN";
    public static final String EGO_USER_INFO = "EGO_USER_INFO";
    public static final String EGO_USER_SUMME = "EGO_USER_SUMME";
    public static final String EGO_PK_USER_SUMME = "EGO_PK_USER_SUMME";
    public static final String EGO_PK_USER_INFO = "EGO_PK_USER_INFO";
    public static final String EGO_PK_WORD_LIST = "EGO_PK_WORD_LIST";
    public static final String EGO_PK_REWARD = "EGO_PK_REWARD";
    public static final String M_ROUTER_FROM = "mRouterFrom";
    public static final String M_PK_MODE_TYPE = "mPkType";
    private static final String TAG = "EgoPkOverActivity";

    @BindView(R.id.m_pk_result_bg)
    ImageView mPkResultBg;
    @BindView(R.id.m_pk_result_img)
    ImageView mPkResultImg;
    @BindView(R.id.m_prolife_header)
    CircleImageView mProlifeHeader;
    @BindView(R.id.m_pk_prolife_header)
    CircleImageView mPkProlifeHeader;
    @BindView(R.id.m_user_name)
    TextView mUserName;
    @BindView(R.id.m_pk_user_name)
    TextView mPkUserName;
    @BindView(R.id.m_user_summe)
    TextView mUserSumme;
    @BindView(R.id.m_pk_user_summe)
    TextView mPkUserSumme;
    @BindView(R.id.m_bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.m_share_btn)
    Button mShareBtn;
    /**
     * These initial objects are replaced by the parcelables from the intent in initView.
     */
    private WordFakeUserDTO mPkFakeUserDTO = new WordFakeUserDTO();
    private EgoUserStatisticsDTO mStatisticsDTO = new EgoUserStatisticsDTO();

    private WordUserSummeDTO mUserSummeDTO = new WordUserSummeDTO();
    private WordUserSummeDTO mPkUserSummeDTO = new WordUserSummeDTO();

    private List<WordDTO> mPkEdWordList = new ArrayList<>();
    /**
     * Words answered wrongly in this round, gathered in initPkResultViews and passed to the word
     * dialog together with the full word list.
     */
    private List<WordDTO> mChooseDatas = new ArrayList<>();
    private boolean isWin = true;
    private MessagePopupDTO mReWardDTO;//奖励列表
    private List<String> mWordIdList = new ArrayList<>();//要添加的单词列表
    /**
     * Decides in onCommitClick whether to open the album picker or submit straight to
     * mAddPKWordDTO's album; it starts as false.
     */
    private boolean mNeedChooseAlbum = false;
    private AddPKWordDTO mAddPKWordDTO = new AddPKWordDTO();//此处知识顺带的，添加到专辑只有一个id，在顶层部分，
    private String mRouterFrom = PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code;
    private String mPkModeType = PK_TYPE_ENUM.TYPE_RANDOM.code;//pk模式类型
    /**
     * Derived in initView from mPkModeType; it decides where play again leads.
     */
    private boolean isRandomPkMode = false;//判断是否是随机模式

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_pk_over;
    }

    @Override
    public void initView() {
        final Bundle bundle = getIntent().getExtras();
        mPkFakeUserDTO = bundle.getParcelable(EGO_PK_USER_INFO);
        mStatisticsDTO = bundle.getParcelable(EGO_USER_INFO);
        mUserSummeDTO = bundle.getParcelable(EGO_USER_SUMME);
        mPkUserSummeDTO = bundle.getParcelable(EGO_PK_USER_SUMME);
        mReWardDTO = bundle.getParcelable(EGO_PK_REWARD);
        mPkEdWordList = bundle.getParcelableArrayList(EGO_PK_WORD_LIST);
        // Missing extras fall back to the field defaults, so an intent without mPkType counts as
        // random mode, since the default type is TYPE_RANDOM's code.
        mRouterFrom = bundle.getString(M_ROUTER_FROM, mRouterFrom);
        mPkModeType = bundle.getString(M_PK_MODE_TYPE, mPkModeType);
        if (StringUtils.equals(mPkModeType, PK_TYPE_ENUM.TYPE_RANDOM.code)) {
            isRandomPkMode = true;
        }
        isWin = bundle.getBoolean(IS_WIN, isWin);
        // The counts are raised locally so the shown statistics include this round. On a win, a
        // user winNum of 4 becomes 5 and the opponent's loseNum rises by one; a loss does the
        // reverse.
        if (isWin) {
            mStatisticsDTO.winNum = mStatisticsDTO.winNum + 1;
            mPkFakeUserDTO.loseNum = mPkFakeUserDTO.loseNum + 1;
        } else {
            mStatisticsDTO.loseNum = mStatisticsDTO.loseNum + 1;
            mPkFakeUserDTO.winNum = mPkFakeUserDTO.winNum + 1;
        }
        initPkResultViews();
        LogUtil.e(TAG, mRouterFrom);
    }

    /**
     * 初始化pk结果界面
     */

    private void initPkResultViews() {
        // Sharing is offered only after a win; on a loss the share button is removed from the
        // layout.
        if (!isWin) {
            mShareBtn.setVisibility(View.GONE);
        }
        Glide.with(this).load(isWin ? R.mipmap.ego_pk_over_victory_bg : R.mipmap.ego_pk_over_lose_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mPkResultBg);
        Glide.with(this).load(isWin ? R.mipmap.ego_pk_over_victory_icon : R.mipmap.ego_pk_over_lose_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(mPkResultImg);
        mProlifeHeader.setImageUrl(WenWenApplication.currentUser().photo);
        mPkProlifeHeader.setImageUrl(mPkFakeUserDTO.photo);
        mUserName.setText("我");
        mPkUserName.setText(mPkFakeUserDTO.name);
        mUserSumme.setText(mUserSummeDTO.getSummeText());
        mPkUserSumme.setText(mPkUserSummeDTO.getSummeText());
        // Each word with isRight false is appended to mChooseDatas, so for a round of five words
        // with two wrong, the dialog gets all five plus those two.
        for (WordDTO mWordDTO : mPkEdWordList) {
            if (!mWordDTO.isRight) {
                mChooseDatas.add(mWordDTO);
            }
        }
        // The reward dialog opens with the result screen and is dismissed in onDestroy.
        ReWardDialogUtil.showReWardDialog(this, mReWardDTO);
    }

    /**
     * 打开pk中错误单词列表
     */
    private void showPKWordListDialog() {
        PkOverDialogUtil.showWordListDialog(this, mPkEdWordList, mChooseDatas, new PkOverDialogClickListener() {
            @Override
            public void onCommitClick(AppCompatDialog mAppCompatDialog, List<WordDTO> mWordDTOList) {
                // An empty selection only closes the dialog and sends no request.
                if (CollectionUtils.isEmpty(mWordDTOList)) {
                    mAppCompatDialog.dismiss();
                } else {
                    // mWordIdList is cleared and refilled with this selection, and is sent as
                    // wordBookIdList.
                    mWordIdList.clear();
                    // Ids are taken from wordBookId, so a selection of three words yields three
                    // ids in the order the dialog returns them.
                    for (WordDTO mWordDTO : mWordDTOList) {
                        mWordIdList.add(mWordDTO.wordBookId);
                    }
                    // With the album picker, submission waits for chooseWalkmanAlbumSuccess, which
                    // sets the album id and then submits the same mWordIdList.
                    if (mNeedChooseAlbum) {
                        //单词放到随身听专辑页面进行重新选择
                        Routers.open(EgoPkOverActivity.this, ROUTER_CODE.EGO_WALKMAN_ALBUM_LIST_SELECT.code);
                    } else {
                        //单词直接提交到默认专辑中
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
        });
    }


    @Override
    public void addPkWordToAlbum(AddPKWordDTO mAddPKWordDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.addPkWordToAlbum(mAddPKWordDTO);
    }

    private void addPkWordToAlbum() {
        // This stores a reference, not a copy, so mAddPKWordDTO submits whatever mWordIdList holds
        // at that moment, including the refill done in onCommitClick.
        mAddPKWordDTO.wordBookIdList = mWordIdList;
        addPkWordToAlbum(mAddPKWordDTO);
    }

    /**
     * 添加单词到专辑成功后，关闭当前的dialog
     *
     * @param mIntegerServiceResult
     */
    @Override
    public void addPkWordToAlbumSuccess(ServiceResult<Boolean> mIntegerServiceResult) {
        // On failure nothing happens here and the word dialog stays open. On success the dialog is
        // closed and RELOAD_WALKMAN_WORD_DATA is posted through the presenter's mRxManager.
        if (mIntegerServiceResult.success) {
            PkOverDialogUtil.dismissWordListDialog();
            showMsg("添加单词到随身听成功");
            //重新刷新随身听，刷新列表，刷新单词计数
            mPresenter.mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code,
                    OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
        }
    }

    @Override
    public void chooseWalkmanAlbumSuccess(WalkmanAlbumDTO albumDTO) {
        // A null album is ignored and no words are sent.
        if (albumDTO != null) {
            mAddPKWordDTO.albumId = albumDTO.id;
            addPkWordToAlbum();
        }
    }

    @Override
    public void listShareContent(UserShareDTO mUserShareDTO) {
        ProcessDialogUtil.show(this);
        mPresenter.listShareContent(mUserShareDTO);
    }

    @Override
    public void listShareContentSuccess(ServiceResult<List<UserShareContentRespDto>> mCheckInUserShareDTOListServiceResult) {
        onShareBtnSelected(mCheckInUserShareDTOListServiceResult.data);
    }

    /**
     * 绑定并弹出底部分享框
     *
     * @param mContentRespDto
     */
    private void onShareBtnSelected(List<UserShareContentRespDto> mContentRespDto) {
        //pk生成生成结果字段信息
        ArrayMap<String, String> mExtraPara = new ArrayMap<>();
        // The opponent's name is the only extra data. ShareUtil builds the PK_RESULT share from
        // it, the content list and the current user, and shows the share in the bottom sheet.
        mExtraPara.put("pkUserName", mPkFakeUserDTO.name);
        OnekeyShare oks = ShareUtil.initSharePara(UIUtils.getString(R.string.app_name), SHARE_TYPE.PK_RESULT,
                mContentRespDto, WenWenApplication.currentUser(), mExtraPara, null);
        ShareUtil.showShareBottomSheet(this, bottomSheetLayout, oks);
    }

    @OnClick({R.id.m_word_list_btn, R.id.m_share_btn, R.id.m_pk_again, R.id.m_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_word_list_btn:
                showPKWordListDialog();
                break;
            case R.id.m_share_btn:
                //生成pk分享信息，根据类型插入分享数据
                listShareContent(new UserShareDTO());
                break;
            // Random mode reopens the PK main page with PK_MODE_PAGE as the origin and the random
            // type. Other modes open the friend list, unless the screen was reached from
            // FRIEND_URL, in which case nothing is opened.
            case R.id.m_pk_again:
                //随机匹配直接进入pk模式
                if (isRandomPkMode) {
                    Routers.open(this, ROUTER_CODE.EGO_PK_MAIN.code + "?mRouterFrom=" + PK_ROUTER_FROM_TYPE.PK_MODE_PAGE.code
                            + "&mPkType=" + PK_TYPE_ENUM.TYPE_RANDOM.code);
                } else if (!StringUtils.equals(mRouterFrom, PK_ROUTER_FROM_TYPE.FRIEND_URL.code)) {
                    //再次邀请pk别人，直接进入我的好友
                    Routers.open(this, ROUTER_CODE.EGO_PK_MINE_FRIEND.code);
                }
                // Finishing in every branch takes this result page off the back stack, so
                // returning from the next screen does not come back here.
                finish();
                break;
            case R.id.m_back_home:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing the reward dialog may throw; the exception is caught and logged so
        // super.onDestroy still runs.
        try {
            ReWardDialogUtil.dismissReWardDialog();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
        super.onDestroy();
    }
}
