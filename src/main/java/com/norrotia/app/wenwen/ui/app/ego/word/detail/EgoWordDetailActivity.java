/*
 * Shows the full entry for one word passed in the launching intent. Each spelling piece becomes a
 * coloured view in a horizontal row, followed by the phonetic text and three cards: paraphrase,
 * variants and bilingual examples. A card is hidden when its data is empty. initView sets up the
 * toolbar and then fills the content from the word, which is kept in mWordDTO for the read-aloud
 * button. onDestroy stops any playback that button started.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.detail;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.activity.BaseSimpleActivity;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.textview.AutofitTextView;

import java.util.ArrayList;
import java.util.List;

public class EgoWordDetailActivity extends BaseSimpleActivity {

    /**
     * Extra key for the parcelable WordDTO; the meaning screen uses this constant when it opens
     * this screen.
     */
    public static final String M_EGO_WORD_BEAN = "M_EGO_WORD_BEAN";

    @BindView(R.id.m_toolbar) Toolbar mToolbar;
    @BindView(R.id.m_letter_layout) LinearLayout mLetterLayout;
    @BindView(R.id.m_uk_text) TextView mUkText;
    @BindView(R.id.m_paraphrase) TextView mParaphrase;
    @BindView(R.id.m_variant) TextView mVariant;
    @BindView(R.id.m_diglossia) TextView mDiglossia;
    @BindView(R.id.m_fanyi_layout) CardView mFanyiLayout;
    @BindView(R.id.m_bianxing_layout) CardView mBianxingLayout;
    @BindView(R.id.m_shuangyu_layout) CardView mShuangyuLayout;
    /**
     * Holds only the most recently created letter view; mTextViews keeps all of them.
     */
    private AutofitTextView mLetterView;
    private WordDTO mWordDTO;
    /**
     * One entry per spelling piece, in spelling order, rebuilt on each fill.
     */
    List<TextView> mTextViews = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_app_ego_word_detail;
    }

    @Override
    public void initView() {
        initToolBarData();
        initRequireData();
    }

    private void initRequireData() {
        mWordDTO = getIntent().getExtras().getParcelable(M_EGO_WORD_BEAN);
        // A null word shows the error layout, and the loading layout is then never hidden by this
        // method.
        if (mWordDTO == null) {
            showErrorLayout();
        } else {
            // Clearing the list and the row first keeps views from an earlier fill from being
            // added twice.
            mTextViews.clear();
            mLetterLayout.removeAllViews();

            List<String> letters = mWordDTO.getSpellArr();
            int stressIndex = mWordDTO.getStress();
            int i = 0;
            for (final String letter : letters) {
                mLetterView = mWordDTO.getAutofitTextView();
                mLetterView.setText(letter);

                int color;
                if (!mWordDTO.isGroupWord()) {
                    // Stress is 1-based while i is 0-based, so stress 3 marks the third piece (i
                    // == 2). A stress of 0, or one larger than the piece count, matches no piece.
                    if (i + 1 != stressIndex) {
                        // With more pieces than palette colours, indexing by i would run past the
                        // array, so a random colour is picked instead. With five colours and three
                        // pieces, piece i simply takes colour i.
                        if (letters.size() > WenWenConst.M_EGO_LETTER_COLORS_ARR.length) {
                            // Math.random() is in [0, 1), so the floored product is always 0 to
                            // length - 1.
                            int index = (int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length);
                            color = WenWenConst.M_EGO_LETTER_COLORS_ARR[index];
                        } else {
                            color = WenWenConst.M_EGO_LETTER_COLORS_ARR[i];
                        }
                    } else {
                        color = WenWenConst.M_EGO_LETTER_STRESS_COLOR;
                    }
                } else {
                    // Group words get random colours and no stress highlight.
                    int index = (int) Math.floor(Math.random() * WenWenConst.M_EGO_LETTER_COLORS_ARR.length);
                    color = WenWenConst.M_EGO_LETTER_COLORS_ARR[index];
                }

                mLetterView.setTextColor(color);
                // Letters are visible at once here, with no reveal animation.
                mLetterView.setVisibility(View.VISIBLE);
                mLetterLayout.addView(mLetterView);

                mTextViews.add(mLetterView);
                i++;
            }
            mUkText.setText(mWordDTO.getSymbolsUser());

            // The span is compared through its text, so a span with no characters hides the
            // paraphrase card.
            if (StringUtils.isEmpty(mWordDTO.getWalkmanParaphraseSpan().toString())) {
                mFanyiLayout.setVisibility(View.GONE);
            } else {
                mParaphrase.setText(mWordDTO.getWalkmanParaphraseSpan());
            }

            if (CollectionUtils.isEmpty(mWordDTO.getVariants())) {
                mBianxingLayout.setVisibility(View.GONE);
            } else {
                mVariant.setText(mWordDTO.getVariantSpan());
            }

            if (CollectionUtils.isEmpty(mWordDTO.getExamples_diglossias())) {
                mShuangyuLayout.setVisibility(View.GONE);
            } else {
                mDiglossia.setText(mWordDTO.getExamples_diglossiaSpan3(getApplicationContext()));
                // Without LinkMovementMethod, clickable spans in the example text would not
                // respond to taps.
                mDiglossia.setMovementMethod(LinkMovementMethod.getInstance());
            }


            hideLoadingLayout();
        }




    }

    private void initToolBarData() {
        setSupportActionBar(mToolbar);
        // The navigation icon behaves the same as the back key.
        mToolbar.setNavigationOnClickListener((View v) -> onBackPressed());
    }

    @OnClick(R.id.m_langdu_btn)
    public void onViewClicked() {
        // If no word was loaded, the button does nothing.
        if (mWordDTO != null) {
            PlayerUtil.play(mWordDTO.getAudioUser());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops playback before the base teardown so audio does not outlive the screen.
        PlayerUtil.stop();
        super.onDestroy();
    }
}
