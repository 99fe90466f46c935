/*
 * Runs a walkman-style word player: it loads the selected album's words through the presenter,
 * shows one word at a time (colored letters, phonetics, meaning, bilingual examples) and plays its
 * audio. getWalkmanWordList looks up the selected album and its saved play status on a worker
 * thread and asks the presenter for the words. getWalkmanWordListSuccess orders the list, picks
 * the start word and signals mHandler, after which fillWordData draws the word. mPlayStatusDTO
 * holds the index, total, shuffle and play flags; it drives the buttons, progress bar and
 * auto-advance, and is written to its DAO on every fill. While the play flag is false, each player
 * state change schedules a move to the next word after two seconds.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.main;

import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.github.mzule.activityrouter.annotation.Router;
import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.base.activity.BaseActivity;
import com.norrotia.app.wenwen.base.http.PageResult;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.LogUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.base.util.exoplayer.ExoPlayerUtil;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.QueryWalkManWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.MoveAlbumWordDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WALKMAN_WORD_LOAD_TYPE;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanAlbumDTO;
import com.norrotia.app.wenwen.data.dto.ego.walkman.WalkmanPlayStatusDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.greendao.dao.WalkmanAlbumDTODao;
import com.norrotia.app.wenwen.greendao.dao.WalkmanPlayStatusDTODao;
import com.norrotia.app.wenwen.greendao.util.GreenDaoUtil;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.util.thread.ThreadUtil;
import com.norrotia.app.wenwen.library.view.widget.seekbar.BubbleSeekBar;
import com.norrotia.app.wenwen.library.view.widget.textview.AutofitTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Router("native.app.ego.walkman.main")
public class EgoWalkManActivity extends BaseActivity<EgoWalkManPresenter, EgoWalkManModel> implements EgoWalkManProtocol.View {
    private static final String TAG = "EgoWalkManActivity";
    @BindView(R.id.m_toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.m_renshi_btn)
    AppCompatImageButton mRenshiBtn;
    @BindView(R.id.m_diglossia)
    TextView mDiglossia;
    @BindView(R.id.m_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.m_letter_layout)
    LinearLayout mLetterLayout;
    @BindView(R.id.m_uk_text)
    TextView mUkText;
    @BindView(R.id.m_nested_scroll_view)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.m_progress_bar)
    BubbleSeekBar mProgressBar;
    @BindView(R.id.m_cur_index_total_view)
    TextView mCurIndexTotalView;
    @BindView(R.id.m_dash_view)
    AppCompatImageView mDashView;
    @BindView(R.id.m_play_view)
    AppCompatImageView mPlayView;
    @BindView(R.id.m_play_btn_layout)
    PercentRelativeLayout mPlayBtnLayout;
    @BindView(R.id.m_next_btn_layout)
    PercentRelativeLayout mNextBtnLayout;
    @BindView(R.id.m_shuffle_set_content_layout)
    RelativeLayout mShuffleSetContentLayout;
    @BindView(R.id.m_shuffle_set_layout)
    RelativeLayout mShuffleSetLayout;
    @BindView(R.id.m_play_mode_view)
    AppCompatImageView mPlayModeView;
    @BindView(R.id.m_shuffle_btn_layout)
    PercentRelativeLayout mShuffleBtnLayout;
    @BindView(R.id.m_order_play_icon)
    AppCompatImageView mOrderPlayIcon;
    @BindView(R.id.m_order_play_title)
    AppCompatTextView mOrderPlayTitle;
    @BindView(R.id.m_order_play_on)
    AppCompatImageView mOrderPlayOn;
    @BindView(R.id.m_shuffle_play_icon)
    AppCompatImageView mShufflePlayIcon;
    @BindView(R.id.m_shuffle_play_title)
    AppCompatTextView mShufflePlayTitle;
    @BindView(R.id.m_shuffle_play_on)
    AppCompatImageView mShufflePlayOn;
    @BindView(R.id.m_no_content_layout)
    LinearLayout mNoContentLayout;
    @BindView(R.id.m_album_name)
    TextView mAlbumName;
    /**
     * Letter views of the word on screen, rebuilt on every fillWordData call.
     */
    List<TextView> mTextViews = new ArrayList<>();
    /**
     * Words of the current album in play order, shuffled in place when shuffle mode is on; the
     * status index points into this list.
     */
    private List<WordDTO> mDatas = new ArrayList<>();
    private String mAlbumId = "1234567890987654321";
    /**
     * Current album's index, total, play and shuffle flags. getWalkmanWordList replaces it with
     * the saved row, or with a freshly inserted one, and fillWordData writes it back.
     */
    private WalkmanPlayStatusDTO mPlayStatusDTO = new WalkmanPlayStatusDTO();
    /**
     * Set when the album list is opened from the dedicated case in onViewClicked, so that onResume
     * toggles play again on return.
     */
    private boolean isNeedUpDateAutoPlay = false;
    private QueryWalkManWordDTO mQueryWalkManWordDTO = new QueryWalkManWordDTO();
    /**
     * While true, fillWordData plays audio even when the play flag is set; prev and next set it.
     */
    private boolean mFakeAudio = true;
    private WordDTO mEntity;
    @BindView(R.id.m_paraphrase)
    TextView mParaphrase;
    /**
     * Delay in milliseconds, here 2000, between a player state change and the automatic advance to
     * the next word.
     */
    private final int M_CUR_WORD_PERIOD_TIME = 2 * 1000;

    /* 播放状态与专辑 DAO */
    private WalkmanPlayStatusDTODao mStatusDTODao;
    private WalkmanAlbumDTODao mWalkmanAlbumDTODao;
    /* 字母视图 */
    private AutofitTextView mLetterView;

    @Override
    public void messageDataEmptySuccess() {
        super.messageDataEmptySuccess();
        // Hides the loading state before showing the empty layout, so the two never show together.
        hideLoadingLayout();
        showNoContentLayout();
    }

    @Override
    public void messageInitDataSuccess() {
        super.messageInitDataSuccess();
        // Refreshes the play icon because the worker thread may have swapped mPlayStatusDTO for
        // the saved row.
        initPlayIngModeView();
        if (CollectionUtils.isEmpty(mDatas)) {
            showNoContentLayout();
            // With no words, stops playback so audio from an earlier list does not keep going
            // behind the empty layout.
            PlayerUtil.stop();
        } else {
            hideNoContentLayout();
            fillWordData(mEntity);
        }
        hideLoadingLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_walkman;
    }

    @Override
    public void initView() {
        /* 清空标题 */
        mToolbar.setTitle(" ");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mDashView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        Bundle bundle = getIntent().getExtras();
        // Album name shown until changeWalkmanAlbumSuccess supplies one; defaults to empty when
        // the extras lack it.
        mAlbumName.setText(bundle.getString("albumName", ""));
        mStatusDTODao = GreenDaoUtil.getInstance().getWalkmanPlayStatusDTODao();
        mWalkmanAlbumDTODao = GreenDaoUtil.getInstance().getWalkmanAlbumDTODao();
        // Starts the load before the music area below reads mPlayStatusDTO, so these first values
        // come from the default status object until the data arrives.
        getWalkmanWordList();

        /* 音乐区 */
        mCurIndexTotalView.setText(mPlayStatusDTO.getCurIndexTotalStringDesc());
        // Progress is the current position as a percentage of the loaded words, so the max is 100
        // whatever the list's length.
        mProgressBar.setMax(100);
        mProgressBar.setProgress(mPlayStatusDTO.getProgress());

        initShuffleViewLayout();
        initPlayIngModeView();
    }

    private void initPlayIngModeView() {
        // The icon follows the play flag: a set flag shows the play image, a cleared flag shows
        // pause.
        if (mPlayStatusDTO.getIsPlaying()) {
            mPlayView.setImageResource(R.mipmap.ic_ego_walkman_play);
        } else {
            mPlayView.setImageResource(R.mipmap.ic_ego_walkman_pause);
        }
    }


    private void initShuffleViewLayout() {
        // Shuffle mode highlights the shuffle row and dims the order row, and the order branch
        // does the reverse, so exactly one row shows its "on" marker.
        if (mPlayStatusDTO.getIsShufflePlayMode()) {
            mOrderPlayIcon.setImageResource(R.mipmap.ic_ego_walkman_order_nor);
            mOrderPlayTitle.setTextColor(UIUtils.getColor(R.color.colorNormalTextColor));
            mOrderPlayOn.setVisibility(View.GONE);
            mShufflePlayIcon.setImageResource(R.mipmap.ic_ego_walkman_shuffle_sel);
            mShufflePlayTitle.setTextColor(UIUtils.getColor(R.color.ego_letter_walkman_color_stress));
            mShufflePlayOn.setVisibility(View.VISIBLE);
            mPlayModeView.setImageResource(R.mipmap.ic_ego_walkman_shuffle);
        } else {
            mOrderPlayIcon.setImageResource(R.mipmap.ic_ego_walkman_order_sel);
            mOrderPlayTitle.setTextColor(UIUtils.getColor(R.color.ego_letter_walkman_color_stress));
            mOrderPlayOn.setVisibility(View.VISIBLE);
            mShufflePlayIcon.setImageResource(R.mipmap.ic_ego_walkman_shuffle_nor);
            mShufflePlayTitle.setTextColor(UIUtils.getColor(R.color.colorNormalTextColor));
            mShufflePlayOn.setVisibility(View.GONE);
            mPlayModeView.setImageResource(R.mipmap.ic_ego_walkman_order);
        }
    }

    @Override
    public void removeWalkmanInfo(WordMemoryDTO wordMemoryDTO) {
        // Shows the progress dialog until removeWalkmanInfoSuccess or showNoContentLayout hides
        // it.
        ProcessDialogUtil.show(this);
        mPresenter.removeWalkmanInfo(wordMemoryDTO);
    }

    @Override
    public void loadWalkmanAlbumWordDataSuccess(QueryWalkManWordDTO mQueryWalkManWordDTO) {
        // The load type chooses how the list is refreshed: every branch stops playback first and
        // reloads, and changing the album also records the new album id and drops a pending
        // auto-advance.
        if (mQueryWalkManWordDTO != null) {
            /* 1.拿到播放的加载类型 */
            String mLoadType = mQueryWalkManWordDTO.mLoadType;
            if (StringUtils.equals(mLoadType, WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_CHANGE_ALBUM.code)) {
                //改变了单词答本，需要重新加载网络数据，刷新播放索引
                PlayerUtil.stop();
                // getWalkmanWordList's background lookup still overwrites this id with the album
                // marked selected in the database, when such a row exists for the current user.
                mAlbumId = mQueryWalkManWordDTO.albumId;
                mHandler.removeCallbacks(mPlayerStateRunnable);
                getWalkmanWordList();
            } else if (StringUtils.equals(mLoadType, WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_DELETE_ALBUM.code)) {
                PlayerUtil.stop();
                getWalkmanWordList();
            } else if (StringUtils.equals(mLoadType, WALKMAN_WORD_LOAD_TYPE.CODE_LOAD_TYPE_INIT.code)) {
                //初始化的时候加载
                PlayerUtil.stop();
                getWalkmanWordList();
            }
        }
    }

    @Override
    public void moveWalkmanAlbumWordSuccess(MoveAlbumWordDTO moveAlbumWordDTO) {
        // Broadcasts the reload event through the presenter's RxManager instead of reloading here,
        // so every subscriber refreshes together.
        mPresenter.mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
    }

    @Override
    public void changeWalkmanAlbumSuccess(WalkmanAlbumDTO mAlbumDTO) {
        if (mAlbumDTO != null) {
            mAlbumName.setText(mAlbumDTO.name);
        }
    }

    @Override
    public void getWalkmanWordList() {
        // The loading layout stays up until messageInitDataSuccess or messageDataEmptySuccess
        // hides it.
        showLoadingLayout();
        ThreadUtil.getInstance().execute(() -> {
            /* 1.获取选中的单词本 */
            List<WalkmanAlbumDTO> mWalkmanAlbumDTOs = mWalkmanAlbumDTODao.queryBuilder().where(WalkmanAlbumDTODao.Properties.Selected.eq(true), WalkmanAlbumDTODao.Properties.MToken.eq(WenWenApplication.currentUser().token)).list();
            if (!CollectionUtils.isEmpty(mWalkmanAlbumDTOs)) {
                mAlbumId = mWalkmanAlbumDTOs.get(0).id;
            }

            /* 1.首先获取缓存数据看看有没有 */
            List<WalkmanPlayStatusDTO> mWalkmanPlayStatusDTOs = mStatusDTODao.queryBuilder().where(WalkmanPlayStatusDTODao.Properties.MAlbumId.eq(mAlbumId)).list();
            // Restores the saved index and mode for this album. Otherwise a new row is inserted
            // and its generated id stored, so later updates in fillWordData hit that row.
            if (!CollectionUtils.isEmpty(mWalkmanPlayStatusDTOs)) {
                mPlayStatusDTO = mWalkmanPlayStatusDTOs.get(0);
            } else {//没有status数据，那么需要自己设定了
                WalkmanPlayStatusDTO mWalkmanPlayStatusDTO = new WalkmanPlayStatusDTO();
                mWalkmanPlayStatusDTO.mAlbumId = mAlbumId;
                mWalkmanPlayStatusDTO.id = mStatusDTODao.insert(mWalkmanPlayStatusDTO);
                mPlayStatusDTO = mWalkmanPlayStatusDTO;
            }
            // Sets the play flag on every load, whichever status was restored, so
            // onPlayerStateChanged does not auto-advance after a reload until the user toggles
            // play.
            mPlayStatusDTO.setIsPlaying(true);
        });

        //加载数据
        getWalkmanWordList(mQueryWalkManWordDTO);
    }

    @Override
    public void removeWordBook(WordMemoryDTO wordMemoryDTO) {
        mPresenter.removeWordBook(wordMemoryDTO);
    }

    @Override
    public void removeWordBookoSuccess(ServiceResult<Boolean> result) {
        // A removal from the word book and a walkman removal end the same way: drop the current
        // word and show the next one.
        removeWalkmanInfoSuccess(result);
    }

    @Override
    public void getWalkmanWordListSuccess(ServiceResult<PageResult<List<WordDTO>>> result) {
        ThreadUtil.getInstance().execute(() -> {
            // Runs off the main thread; only lists and fields change here, and the views are left
            // to the handler message sent afterwards.
            if (!CollectionUtils.isEmpty(result.data.data)) {
                /* 1.有数据，置空之前的单词数据 */
                mDatas.clear();
                mDatas.addAll(result.data.data);
                if (mPlayStatusDTO.getIsShufflePlayMode()) {
                    // Shuffle is applied after copying, so the saved index selects a word in the
                    // new random order, not the word it pointed to before.
                    Collections.shuffle(mDatas);
                }
                //准备好播放的位置
                int index = mPlayStatusDTO.getMCurWordIndex();
                // Clamps a saved index that no longer fits, for example index 7 after the list
                // shrinks to 5 words, back to the first word.
                if (index >= mDatas.size() || (index < 0)) {
                    index = 0;
                }
                mEntity = mDatas.get(index);
                // Total is taken from the loaded list so the counter text and progress match the
                // words actually shown.
                mPlayStatusDTO.mTotalWordNum = mDatas.size();
                /* 2.通知主线程填充数据 */
                mHandler.sendEmptyMessage(10001);
            } else {
                /* 1-2.无数据，执行隐藏程序 */
                mHandler.sendEmptyMessage(10002);
            }
        });
    }

    @Override
    public void getWalkmanWordList(QueryWalkManWordDTO queryWordDTO) {
        mPresenter.getWalkmanWordList(queryWordDTO);
    }

    private void showNoContentLayout() {
        // Also closes any progress dialog left open by a removal that emptied the list.
        ProcessDialogUtil.hide();
        mNoContentLayout.setVisibility(View.VISIBLE);
    }

    private void hideNoContentLayout() {
        mNoContentLayout.setVisibility(View.GONE);
    }

    private void fillWordData(WordDTO mEntity) {
        if (mEntity != null) {
            //清除动画
            stopViewAnimation();
            //确保可点击
            mRenshiBtn.setVisibility(View.VISIBLE);
            this.mEntity = mEntity;
            // Old letter views are dropped from both the list and the layout, so letters don't
            // pile up across words.
            mTextViews.clear();
            mLetterLayout.removeAllViews();

            List<String> letters = mEntity.getSpellArr();
            // 重音位置
            int stressIndex = mEntity.getStress();
            int letterIndex = 0;
            for (String letter : letters) {
                mLetterView = mEntity.getAutofitTextView();
                mLetterView.setText(letter);

                int colorId;
                /* 重音字母设置为特殊颜色，词组则使用随机颜色 */
                if (!mEntity.isGroupWord()) {
                    if ((letterIndex + 1) != stressIndex) {
                        if (letters.size() > WenWenConst.M_EGO_LETTER_COLORS_ARR.length) {
                            colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                        } else {
                            colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[letterIndex];
                        }
                    } else {
                        colorId = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                    }
                } else {
                    colorId = WenWenConst.M_EGO_LETTER_COLORS_ARR[(int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length)];
                }
                mLetterView.setTextColor(colorId);

                mLetterView.setVisibility(View.VISIBLE);
                mLetterLayout.addView(mLetterView);
                mTextViews.add(mLetterView);
                letterIndex++;
            }
            mUkText.setText(mEntity.getSymbolsUser());
            // Counter and progress are refreshed before saving, so the persisted status and the
            // screen agree.
            initProgressBarData();//设置进度数据
            mStatusDTODao.update(mPlayStatusDTO);//更新播放状态到数据库

            /* 3.播放声音 */
            if (!mPlayStatusDTO.isPlaying || mFakeAudio) {
                playAudio(mEntity);
            }

            /* 4.释义 */
            mParaphrase.setText(mEntity.getWalkmanParaphraseSpan());

            /* 5.双语例句 */
            mDiglossia.setText(mEntity.getExamples_diglossiaSpan3(getApplicationContext()));
            mDiglossia.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void playAudio(WordDTO mEntity) {
        /* 播放音频 */
        if (mEntity != null) {
            /* 1.音频组 */
            List<String> temp = new ArrayList<>();
            temp.add(mEntity.getAudioUser());
            //有释义音频时一并播放
            String exp = mEntity.getAudioExplain();
            // Only an explanation longer than one character is queued, so ExoPlayerUtil plays the
            // word audio and then the explanation.
            if (exp.length() > 1) {
                temp.add(exp);
            }
            ExoPlayerUtil.play(temp);
        }
    }

    private void stopPlayAudio() {
        ExoPlayerUtil.stop();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending auto-advance and stops audio before teardown, so no callback touches
        // views of a destroyed activity.
        mHandler.removeCallbacks(mPlayerStateRunnable);
        stopPlayAudio();
        super.onDestroy();
    }

    @OnClick(R.id.m_lang_du_view)
    public void onLangDuViewClicked() {
        playAudio(mEntity);
    }

    @OnClick(R.id.m_renshi_btn)
    public void onRenShiViewClicked() {
        if (mEntity != null) {
            // Words without a word-book id are removed by word id from the walkman; the others are
            // removed by their word-book id.
            if (StringUtils.isEmpty(mEntity.wordBookId)) {
                removeWalkmanInfo(new WordMemoryDTO(null, mEntity.getId()));
            } else {
                removeWordBook(new WordMemoryDTO(mEntity.wordBookId, null));
            }
            // The message and the statistics refresh go out right after the request starts,
            // without waiting for its result.
            showMsg("单词已从随身听中删除");
            mPresenter.mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
        }
    }

    @Override
    public void removeWalkmanInfoSuccess(ServiceResult<Boolean> result) {
        // Removes the word currently shown and keeps the total in step with the list.
        mDatas.remove(mEntity);
        mPlayStatusDTO.mTotalWordNum--;
        if (mPlayStatusDTO.mTotalWordNum == 0) {
            showNoContentLayout();//没有单词可显示
        } else {
            // If the removed word was the last one, the index steps back. For example, total 5 at
            // index 4 becomes total 4, and 4 + 1 > 4 moves the index to 3. Otherwise the same
            // index now shows the word that followed.
            if (mPlayStatusDTO.mCurWordIndex + 1 > mPlayStatusDTO.mTotalWordNum) {
                mPlayStatusDTO.mCurWordIndex -= 1;
            }
            ProcessDialogUtil.hide();
            mEntity = mDatas.get(mPlayStatusDTO.getCurWordIndex());
            fillWordData(mEntity);
        }
    }

    private void initProgressBarData() {
        // Both values come from the status object, so the index and total must already be updated
        // when this runs.
        mCurIndexTotalView.setText(mPlayStatusDTO.getCurIndexTotalStringDesc());

        mProgressBar.setProgress(mPlayStatusDTO.getProgress());
    }

    @OnClick({R.id.m_pre_btn_layout, R.id.m_play_btn_layout, R.id.m_next_btn_layout, R.id.m_shuffle_btn_layout, R.id.m_shuffle_set_layout, R.id.m_order_play_layout, R.id.m_shuffle_play_layout, R.id.m_play_view})
    public void onViewClicked(View view) {
        // Every control is ignored while no words are loaded, so the get calls below never run on
        // an empty list.
        if (!CollectionUtils.isEmpty(mDatas)) {
            switch (view.getId()) {
                case R.id.m_album_list_btn:
                    if (!mPlayStatusDTO.getIsPlaying()) {
                        onViewClicked(mPlayBtnLayout);
                        isNeedUpDateAutoPlay = true;
                    }
                    Routers.open(EgoWalkManActivity.this, ROUTER_CODE.EGO_WALKMAN_ALBUM_LIST_COMPLEX.code);
                    break;
                case R.id.m_pre_btn_layout:
                    // Moves back one word; an index at or past the end wraps to the first word.
                    // mFakeAudio makes the new word play.
                    mPlayStatusDTO.mCurWordIndex--;
                    mFakeAudio = true;
                    LogUtil.e(TAG, "mPlayStatusDTO: " + mPlayStatusDTO.toString());
                    if (mPlayStatusDTO.getCurWordIndex() >= mDatas.size()) {
                        mPlayStatusDTO.mCurWordIndex = 0;
                    }
                    mEntity = mDatas.get(mPlayStatusDTO.getCurWordIndex());
                    fillWordData(mEntity);
                    // Drops the pending auto-advance so a manual step is not followed by a second
                    // jump.
                    mHandler.removeCallbacks(mPlayerStateRunnable);
                    break;
                case R.id.m_play_btn_layout:
                    // Toggles the play flag and the icon. Clearing the flag redraws and replays
                    // the current word, and from then on onPlayerStateChanged can schedule
                    // auto-advance.
                    mPlayStatusDTO.isPlaying = !mPlayStatusDTO.isPlaying;
                    initPlayIngModeView();
                    if (mPlayStatusDTO.getCurWordIndex() >= mDatas.size()) {
                        mPlayStatusDTO.mCurWordIndex = 0;
                    }
                    if (!mPlayStatusDTO.isPlaying) {
                        fillWordData(mEntity);
                    }
                    break;
                case R.id.m_next_btn_layout:
                    // Steps to the next word and wraps to 0 past the end; for example, with 4
                    // words, index 3 goes to 4 and is reset to 0. The auto-advance runnable reuses
                    // this branch.
                    mPlayStatusDTO.mCurWordIndex++;
                    mFakeAudio = true;
                    LogUtil.e(TAG, "mPlayStatusDTO: " + mPlayStatusDTO.toString());
                    if (mPlayStatusDTO.getCurWordIndex() >= mDatas.size()) {
                        mPlayStatusDTO.mCurWordIndex = 0;
                    }
                    mEntity = mDatas.get(mPlayStatusDTO.getCurWordIndex());
                    fillWordData(mEntity);
                    mHandler.removeCallbacks(mPlayerStateRunnable);
                    break;
                case R.id.m_shuffle_btn_layout:
                    // Both layouts are toggled together so the backdrop and the panel show and
                    // hide as a pair; the fade-in only runs when they open.
                    mShuffleSetLayout.setVisibility(mShuffleSetLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    mShuffleSetContentLayout.setVisibility(mShuffleSetContentLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                    //入场
                    if (mShuffleSetContentLayout.getVisibility() == View.VISIBLE) {
                        playViewAnimation(mShuffleSetContentLayout, Techniques.FadeInDown, 200);
                    }
                    break;
                case R.id.m_shuffle_set_layout:
                    // A tap on the backdrop closes the panel by toggling again.
                    onViewClicked(mShuffleBtnLayout);//收起
                    break;
                case R.id.m_order_play_layout:
                    mPlayStatusDTO.isShufflePlayMode = false;
                    initShuffleViewLayout();
                    onViewClicked(mShuffleBtnLayout);//收起面板
                    showLoadingLayout();//显示加载数据
                    // Order mode reloads from the presenter because the shuffled order of mDatas
                    // cannot be undone locally.
                    getWalkmanWordList();//顺序播放,重声请求数据，初始化
                    break;
                case R.id.m_shuffle_play_layout:
                    mPlayStatusDTO.isShufflePlayMode = true;
                    initShuffleViewLayout();
                    onViewClicked(mShuffleBtnLayout);//收起面板
                    showLoadingLayout();//显示加载数据
                    // Shuffles in place without reloading; mEntity is still the same word, but the
                    // status index now points into the new order for the next step.
                    Collections.shuffle(mDatas);
                    hideLoadingLayout();
                    fillWordData(mEntity);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        // Returning from the album list toggles play again while the flag is still set.
        if (isNeedUpDateAutoPlay) {
            onViewClicked(mPlayBtnLayout);
        }
        super.onResume();
    }

    @OnClick(R.id.m_album_list_btn)
    public void onViewClicked() {
        Routers.open(EgoWalkManActivity.this, ROUTER_CODE.EGO_WALKMAN_ALBUM_LIST_COMPLEX.code);
    }

    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // Retry runs the full load path again, including the album and status lookup.
        getWalkmanWordList();
    }

    @Override
    public void onPlayerStateChanged() {
        // Auto-advance is scheduled only while the play flag is cleared; removing first keeps at
        // most one advance pending.
        if (!mPlayStatusDTO.getIsPlaying()) {
            mHandler.removeCallbacks(mPlayerStateRunnable);
            mHandler.postDelayed(mPlayerStateRunnable, M_CUR_WORD_PERIOD_TIME);
        }
    }

    /**
     * When it fires, it advances through the next-button branch if the flag is still cleared, and
     * otherwise drops itself.
     */
    private Runnable mPlayerStateRunnable = new Runnable() {

        @Override
        public void run() {
            if (!mPlayStatusDTO.getIsPlaying()) {
                onViewClicked(mNextBtnLayout);
            } else {
                mHandler.removeCallbacks(mPlayerStateRunnable);
            }
        }
    };


}
