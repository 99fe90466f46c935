/*
 * Shows a word as a flash card. The letters start hidden; after 500 ms they are revealed one after
 * another by a chain of animations while the word's audio plays. As the last letter starts
 * appearing, the stressed letter is shaken. Buttons read the word aloud, open the detail screen
 * with the same WordDTO, or add the word to the walkman list on the server and broadcast reload
 * events. mHandler, the animation chain and the player are shared across these steps, and
 * onDestroy cancels each of them.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.meaning;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.OBSERVABLE_CODE;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.http.ApiException;
import com.norrotia.app.wenwen.base.http.HttpResultFunc;
import com.norrotia.app.wenwen.base.http.NorrotiaObserver;
import com.norrotia.app.wenwen.base.http.RxSchedulers;
import com.norrotia.app.wenwen.base.http.ServiceResult;
import com.norrotia.app.wenwen.base.util.AnimationUtil;
import com.norrotia.app.wenwen.base.util.ProcessDialogUtil;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.WordMemoryDTO;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.textview.AutofitTextView;
import com.norrotia.app.wenwen.ui.app.ego.word.detail.EgoWordDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.Observable;

public class EgoWordMeaningActivity extends BaseSimpleActivity {

    /**
     * Extra key under which this screen reads its parcelable WordDTO.
     */
    public static final String M_EGO_WORD_BEAN = "M_EGO_WORD_BEAN";

    @BindView(R.id.m_card_bg_layout) PercentRelativeLayout mCardBgLayout;
    @BindView(R.id.m_meaning_text) TextView mMeaningText;
    @BindView(R.id.m_uk_text) TextView mUkText;
    @BindView(R.id.m_paraphrase_text) TextView mParaphraseText;
    @BindView(R.id.m_letter_layout) LinearLayout mLetterLayout;
    @BindView(R.id.m_add_to_walkman) AppCompatImageButton mAddToWalkman;
    @BindView(R.id.m_dancixiangjie_btn) CardView mDancixiangjieBtn;
    @BindView(R.id.m_toolbar) Toolbar mToolbar;
    /**
     * Set only by fillWordData when a word arrives; the click handler does nothing while it is
     * null.
     */
    private WordDTO mEntity;
    private AutofitTextView letterView;
    /**
     * Holds the first letter's animation; each later letter's animation is created inside the
     * listener chain.
     */
    private Animation animation;


    List<TextView> mTextViews = new ArrayList<>();
    private Handler mHandler = new Handler();
    /**
     * Reassigned to the newest listener each time the chain moves to the next letter.
     */
    private EgoAnimationListener egoAnimationListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_word_meaning;
    }

    @Override
    public void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener((View v) -> finish());
        initWordData();
    }

    private void initWordData() {
        WordDTO mEntity = getIntent().getExtras().getParcelable(M_EGO_WORD_BEAN);
        // The local word is handed to fillWordData, which stores it in the field.
        fillWordData(mEntity);

    }

    private void fillWordData(WordDTO mEntity) {
        if (mEntity != null) {
            // INVISIBLE hides the detail button but keeps its space in the layout.
            mDancixiangjieBtn.setVisibility(mEntity.hasXinagjieBtn() ? View.VISIBLE : View.INVISIBLE);

            AnimationUtil.clear();
            this.mEntity = mEntity;
            stopViewAnimation();

            // init背景色
            mCardBgLayout.setBackgroundColor(WenWenConst.M_EGO_CARD_BG_COLORS_ARR[new Random().nextInt(WenWenConst.M_EGO_CARD_BG_COLORS_ARR.length)]);

            // Clearing the list and the row first keeps views from an earlier fill from being
            // added twice.
            mTextViews.clear();
            mLetterLayout.removeAllViews();

            List<String> letters = mEntity.getSpellArr();
            int stressIndex = mEntity.getStress();

            int i = 0;
            for (final String letter : letters) {
                letterView = mEntity.getAutofitTextView();
                letterView.setText(letter);

                int color;
                if (!mEntity.isGroupWord()) {
                    // Stress is 1-based while i is 0-based, so stress 2 marks the second piece (i
                    // == 1).
                    if (i + 1 != stressIndex) {
                        if (letters.size() > WenWenConst.M_EGO_WALKMAN_COLORS_ARR.length) {
                            int index = (int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length);
                            color = WenWenConst.M_EGO_LETTER_COLORS_ARR[index];
                        } else {
                            color = WenWenConst.M_EGO_LETTER_COLORS_ARR[i];
                        }
                    } else {
                        color = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                    }
                } else {
                    // Group words get random colours and no stress colour.
                    int index = (int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length);
                    color = WenWenConst.M_EGO_LETTER_COLORS_ARR[index];
                }

                letterView.setTextColor(color);
                // Single words start with their letters invisible so the reveal animation can show
                // them; group words have no animation, so their letters appear at once.
                letterView.setVisibility(mEntity.isGroupWord() ? View.VISIBLE : View.INVISIBLE);
                mLetterLayout.addView(letterView);

                mTextViews.add(letterView);
                i++;
            }

            // With no spelling pieces, nothing is posted, so the audio does not auto-play either.
            if (mTextViews.size() > 0) {
                mHandler.postDelayed(() -> {
                    // 如果是词组, 则直接只发声, 不需要字母动画
                    if (!mEntity.isGroupWord()) {
                        // Only the first letter is animated here, over 600 ms; its listener starts
                        // each following letter when the previous one ends. Stress is passed
                        // 0-based, and a stored stress of 0 becomes -1, which the listener clamps
                        // to the first letter.
                        animation = AnimationUtil.slowIn(mTextViews.get(0), 600L);
                        animation.setAnimationListener(new EgoAnimationListener(0,
                                mEntity.getStress() - 1
                                , mTextViews,
                                600L));
                        animation.startNow();
                    }
                    // Audio starts together with the first letter's animation for single words,
                    // and alone for group words.
                    playAudio(mEntity.getAudioUser());
                }, 500L);
            }

            mUkText.setText(mEntity.getSymbolsUser());

            // The same paraphrase span goes to one of two text views: the meaning text for group
            // words, the paraphrase text otherwise. The other view is hidden.
            if (mEntity.isGroupWord()) {
                mMeaningText.setText(mEntity.getParaphraseSpanFor2());
                mParaphraseText.setVisibility(View.GONE);
                mMeaningText.setVisibility(View.VISIBLE);
            } else {
                mMeaningText.setVisibility(View.GONE);
                mParaphraseText.setVisibility(View.VISIBLE);
                mParaphraseText.setText(mEntity.getParaphraseSpanFor2());
            }
        }
    }

    @OnClick({R.id.m_langdu_btn, R.id.m_dancixiangjie_btn, R.id.m_add_to_walkman})
    public void onViewClicked(View view) {
        // Every button is ignored until a word has been loaded.
        if (mEntity != null) {
            switch (view.getId()) {
                case R.id.m_langdu_btn:
                    playAudio(mEntity.getAudioUser());
                    break;
                case R.id.m_dancixiangjie_btn:
                    Intent intent = new Intent(this, EgoWordDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the same WordDTO under its own key.
                    bundle.putParcelable(EgoWordDetailActivity.M_EGO_WORD_BEAN, mEntity);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.m_add_to_walkman:
                    saveMemoryInfo(new WordMemoryDTO(mEntity.wordBookId, mEntity.getId()));
                    break;
                default:
                    break;
            }
        }
    }

    private void saveMemoryInfo(WordMemoryDTO wordMemoryDTO) {
        Observable<ServiceResult<Boolean>> ret;

        // An empty wordBookId selects the plain walkman endpoint; otherwise the endpoint that also
        // records the word book is called.
        if (StringUtils.isEmpty(wordMemoryDTO.wordBookId)) {
            ret = Api.getInstance().service.addWalkmanInfo(wordMemoryDTO)
                    .onErrorResumeNext(new HttpResultFunc<>())
                    .compose(RxSchedulers.io_main());
        } else {
            ret = Api.getInstance().service.addWalkmanAddWordBook(wordMemoryDTO)
                    .onErrorResumeNext(new HttpResultFunc<>())
                    .compose(RxSchedulers.io_main());
        }

        mRxManager.add(ret.subscribe(new NorrotiaObserver<ServiceResult<Boolean>>() {

            @Override
            protected void onError(ApiException e) {
                e.printStackTrace();
                hideLoadingLayout();
                ProcessDialogUtil.hide();
                showMsg("单词添加到随身听失败");
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ServiceResult<Boolean> result) {
                hideLoadingLayout();
                ProcessDialogUtil.hide();
                // The add button is hidden only when the server reports success, and then three
                // events are posted so other screens reload their walkman and statistics data. A
                // result with success false hides the progress dialog but shows nothing.
                if (result.success) {
                    showMsg("单词已添加到随身听中");
                    mAddToWalkman.setVisibility(View.GONE);

                    mRxManager.post(OBSERVABLE_CODE.LAZY_RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.LAZY_RELOAD_WALKMAN_WORD_DATA.describe);
                    mRxManager.post(OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.code, OBSERVABLE_CODE.RELOAD_WALKMAN_WORD_DATA.describe);
                    mRxManager.post(OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.code, OBSERVABLE_CODE.REFRESH_EGO_STATISTICS_DATA.describe);
                }
            }
        }));
    }

    private void playAudio(String audio) {
        PlayerUtil.play(audio);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed start so it cannot animate or play audio after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        AnimationUtil.destroy();
        PlayerUtil.stop();
        super.onDestroy();
    }

    /**
     * One link in the letter reveal chain. Each instance knows the index of the letter whose
     * animation just ended, the 0-based stress index, the shared letter list and the duration used
     * for the next letter.
     */
    private class EgoAnimationListener implements Animation.AnimationListener {

        /**
         * Duration passed to slowIn for the next letter; fillWordData passes 600 ms.
         */
        private long speed = 4000L;
        private int index = 0;
        private List<TextView> views;
        private int stress = 0;

        public EgoAnimationListener(int index, int stress, List<TextView> vs, long speed) {
            // Negative index and stress values are clamped to 0.
            if (index < 0) {
                this.index = 0;
            } else {
                this.index = index;
            }
            this.views = vs;
            this.speed = speed;
            if (stress < 0) {
                this.stress = 0;
            } else {
                this.stress = stress;
            }
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (!CollectionUtils.isEmpty(views)) {
                // Starts the next letter with a new listener at index + 1; when the last letter's
                // animation ends, nothing further starts.
                if (index + 1 < views.size()) {
                    TextView view = views.get(index + 1);
                    Animation nextAnimation = AnimationUtil.slowIn(view, speed);
                    egoAnimationListener = new EgoAnimationListener(index + 1
                            , stress
                            , views
                            , speed);
                    nextAnimation.setAnimationListener(egoAnimationListener);
                    nextAnimation.startNow();
                }

                // 强势表示
                if ((1 == views.size() || index ==  views.size() - 2)) {
                    // A stress index past the end is clamped to the last letter: stress 6 with 4
                    // letters shakes index 3.
                    if (stress >= views.size()) {
                        stress = views.size() - 1;
                    }
                    final TextView stressView = views.get(stress);

                    // Shakes the stressed letter for 300 ms, then clears the animation so the view
                    // returns to rest.
                    AnimationUtil.leftAndRight(stressView, 300L, new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) { }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            stressView.clearAnimation();
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) { }
                    });
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

}
