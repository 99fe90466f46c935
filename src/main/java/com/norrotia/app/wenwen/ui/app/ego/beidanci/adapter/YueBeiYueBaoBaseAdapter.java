/*
 * Supplies word cards to a swipe-card view: getCount gives the number of cards, getCardLayoutId
 * names the single card layout, and onBindData fills one card for a position. Each card holds two
 * sub-layouts. onBindData uses the photo sub-layout when the word has a photo and the default one
 * otherwise, wires the shared buttons, then hands off to iniDefaultView or iniPhotoView. The view
 * fields are reassigned on every bind, so they describe only the card bound most recently. The ini
 * methods rely on onBindData having set the layouts, m_card_bg_layout, m_dancixiangjie_btn and
 * m_paraphrase_text first.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.WenWenConst;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.imageview.WImageView;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.BaseCardAdapter;
import com.norrotia.app.wenwen.ui.app.ego.word.detail.EgoWordDetailActivity;
import com.norrotia.library.tts.sdk.TTSCommon;

import java.util.List;

public class YueBeiYueBaoBaseAdapter extends BaseCardAdapter {
    private static final String TAG = "YueBeiYueBaoBaseAdapter";

    protected Context mContext;
    protected List<WordDTO> mDatas;


    // ini
    protected View defaultLayout;
    protected View photoLayout;

    // ini default view
    protected RelativeLayout m_card_bg_layout;
    protected View m_dancixiangjie_btn;
    protected View m_langdu_btn;
    protected TextView m_paraphrase_text;
    protected TextView m_uk_text;
    protected RelativeLayout m_unit_text_layout;
    protected TextView m_unit_text;

    // ini photo view
    protected View m_langdu_zhcn_btn;
    protected WImageView photoView;

    public YueBeiYueBaoBaseAdapter(Context mContext, List<WordDTO> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        // Returns 0 when CollectionUtils reports the list empty, which makes onBindData bind
        // nothing.
        return CollectionUtils.isEmpty(mDatas) ? 0 : mDatas.size();
    }

    @Override
    public int getCardLayoutId() {
        return R.layout.item_ego_yuebeiyuebao_card_view;
    }

    @Override
    public void onBindData(int position, View cardview) {
        if (getCount() == 0)
            return;

        defaultLayout = cardview.findViewById(R.id.default_view_layout);
        photoLayout = cardview.findViewById(R.id.photo_view_layout);

        WordDTO mWordDTO = mDatas.get(position);

        View currentLayout;
        // Any non-empty photo string selects the photo sub-layout. The same test runs again below
        // to set visibility and pick the ini method, so the two tests must stay identical.
        if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
            currentLayout = defaultLayout;
        } else {
            currentLayout = photoLayout;
        }

        m_card_bg_layout = currentLayout.findViewById(R.id.m_card_bg_layout);

        m_dancixiangjie_btn = currentLayout.findViewById(R.id.m_dancixiangjie_btn);

        m_langdu_btn = currentLayout.findViewById(R.id.m_langdu_btn);
        // The lambda captures this card's word, so a tap plays the right audio even after the
        // fields are reassigned for another card.
        m_langdu_btn.setOnClickListener(view -> playAudio(mWordDTO.getAudioUser()));


        // && binds tighter than ||, so the button shows when either the variant or the diglossia
        // examples is non-empty and not the text []. For example, variant [] together with
        // non-empty examples still shows the button.
        if (!StringUtils.isEmpty(mWordDTO.getVariant()) && !"[]".equals(mWordDTO.getVariant()) ||
                !StringUtils.isEmpty(mWordDTO.getExamplesDiglossia()) && !"[]".equals(mWordDTO.getExamplesDiglossia())) {
            m_dancixiangjie_btn.setVisibility(View.VISIBLE);

            m_dancixiangjie_btn.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, EgoWordDetailActivity.class);
                Bundle bundle = new Bundle();
                // The whole word is passed under the key M_EGO_WORD_BEAN, so whatever reads these
                // extras has to use that key.
                bundle.putParcelable("M_EGO_WORD_BEAN", mWordDTO);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            });
        } else {
            // INVISIBLE keeps the button's space, so the card layout does not shift.
            m_dancixiangjie_btn.setVisibility(View.INVISIBLE);
        }

        m_paraphrase_text = currentLayout.findViewById(R.id.m_paraphrase_text);

        if (StringUtils.isEmpty(mWordDTO.getPhoto())) {

            // Both sub-layouts are set on every bind because a card view can be reused for a word
            // of the other kind.
            defaultLayout.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.GONE);
            iniDefaultView(position, mWordDTO);

        } else {

            defaultLayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
            iniPhotoView(mWordDTO);

        }
    }

    /**
     * 播放语音
     *
     * @param url
     */
    private void playAudio(String url) {
        PlayerUtil.play(url);
    }

    @Override
    public int getVisibleCardCount() {
        // Asks the swipe-card view to show five cards stacked at once.
        return 5;
    }

    /**
     * Only swaps the list reference. Nothing here redraws the cards, so the caller must refresh
     * the view.
     */
    public void setDatas(List<WordDTO> mDatas) {
        this.mDatas = mDatas;
    }

    public void iniDefaultView(int position, WordDTO mWordDTO) {

        m_unit_text = defaultLayout.findViewById(R.id.m_unit_text);
        m_unit_text_layout = defaultLayout.findViewById(R.id.m_unit_text_layout);

        m_unit_text.setText(mWordDTO.getUnitBuilder());

        m_uk_text = defaultLayout.findViewById(R.id.m_uk_text);
        m_uk_text.setText(mWordDTO.getSymbolsUser());

        m_paraphrase_text.setText(mWordDTO.getFirstParaphraseString());

        // Colors cycle by position. For example, with a 5-color array, position 7 gets color 7 % 5
        // = 2.
        m_card_bg_layout.setBackgroundColor(
                WenWenConst.M_EGO_CARD_BG_COLORS_ARR[position % WenWenConst.M_EGO_CARD_BG_COLORS_ARR.length]);

        // For default cards this overrides the visibility set in onBindData, so hasXinagjieBtn
        // decides the result, not the variant and examples test.
        m_dancixiangjie_btn.setVisibility(mWordDTO.hasXinagjieBtn() ? View.VISIBLE : View.INVISIBLE);
        // GONE removes the unit row's space entirely, unlike the INVISIBLE used for the button.
        m_unit_text_layout.setVisibility(mWordDTO.isUnitTextEnable() ? View.VISIBLE : View.GONE);
    }

    public void iniPhotoView(WordDTO mWordDTO) {

        // Photo cards show the meaning, while default cards show the first paraphrase.
        m_paraphrase_text.setText(mWordDTO.getMeaning());

        // The cast requires this id to be a CardView in the photo sub-layout; otherwise it throws
        // ClassCastException.
        m_langdu_zhcn_btn = (CardView) photoLayout.findViewById(R.id.m_langdu_zhcn_btn);
        m_langdu_zhcn_btn.setOnClickListener(view -> WordDTO.playZhcnCon(mWordDTO.getMeaning()));

        photoView = photoLayout.findViewById(R.id.m_guess_icon);
        // The photo value is appended, without encoding, as the code query value after a fixed
        // download prefix.
        photoView.setImageUrl("https://attach.study-app.example/consumer-attachment/action/attachment/downLoad?code="
                + mWordDTO.getPhoto());
    }

    public void playZhCNAudio(String content) {
        // Speaks the text through the TTS instance obtained with the application context, not the
        // adapter's context.
        TTSCommon.getInstance(WenWenApplication.getAppContext()).speak(content, null);
    }

}
