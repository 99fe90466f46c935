/*
 * Binds one word to a swipe card, showing either a photo layout or a plain text layout. onBindData
 * makes the choice from whether the word's photo code is empty, shows that layout and hides the
 * other, and fills the phonetic text. It then hands off to iniDefaultView or iniPhotoView. The
 * layout and paraphrase views live in fields that each bind resets, so the two init methods only
 * work after onBindData has set them for the same card.
 */
package com.norrotia.app.wenwen.ui.app.children.chuangguan;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.imageview.WImageView;
import com.norrotia.app.wenwen.library.view.widget.swipecardview.BaseCardAdapter;

import java.util.List;

public class Guanqia1CardAdapter extends BaseCardAdapter {
    protected View defaultLayout;//没有图片的单词
    protected View photoLayout;//带图片的单词
    protected TextView m_paraphrase_text;//词性释义

    private List<WordDTO> mDatas;

    public Guanqia1CardAdapter(List<WordDTO> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }
    @Override
    public int getCardLayoutId() {
        return R.layout.item_children_guanqia1_card;
    }

    @Override
    public void onBindData(int i, View cardview) {
        // This guards only the empty list; when data is present, i must be a valid index into
        // mDatas.
        if (getCount()==0) {
            return;
        }
        final WordDTO mWordDTO = mDatas.get(i);
        // These views are looked up on every bind, so the fields always point at the card most
        // recently bound.
        photoLayout  = cardview.findViewById(R.id.photo_view_layout);
        defaultLayout = cardview.findViewById(R.id.default_view_layout);
        // A word with no photo code uses the plain layout. The same test repeats below for
        // visibility and for choosing the init method.
        View currentLayout = StringUtils.isEmpty(mWordDTO.getPhoto())?defaultLayout:photoLayout;

        if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
            defaultLayout.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.GONE);
        } else {
            defaultLayout.setVisibility(View.GONE);
            photoLayout.setVisibility(View.VISIBLE);
        }
        TextView m_uk_text = currentLayout.findViewById(R.id.m_uk_text);
        // This is kept in a field rather than a local because iniDefaultView and iniPhotoView set
        // its text after this call.
        m_paraphrase_text = currentLayout.findViewById(R.id.m_paraphrase_text);
        m_uk_text.setText(mWordDTO.getSymbolsUser());
        if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
            iniDefaultView(i, mWordDTO, currentLayout);
        } else {
            iniPhotoView(mWordDTO, currentLayout);
        }

    }

    public void iniDefaultView(int pos, WordDTO mWordDTO, View crrentView) {
        TextView m_unit_text = (TextView) defaultLayout.findViewById(R.id.m_unit_text);
        m_unit_text.setText(mWordDTO.getUnitBuilder("#14ae37"));
        m_paraphrase_text.setText(mWordDTO.getParaphraseSpanFor2());
        RelativeLayout m_langdu_btn = defaultLayout.findViewById(R.id.m_langdu_btn);
        // The lambda captures this card's word, so a tap plays that word's user audio even after
        // other cards have been bound.
        m_langdu_btn.setOnClickListener(v->{
            playAudio(mWordDTO.getAudioUser());
        });
    }
    public void  iniPhotoView(WordDTO mWordDTO, View crrentView) {
        WImageView photoView = (WImageView) photoLayout.findViewById(R.id.word_image);
        // The word's photo is a code, not a full address; it is appended as the code query
        // parameter of the download URL.
        String url = "https://attach.wordcards.example/consumer-attachment/action/attachment/downLoad?code="+mWordDTO.getPhoto();
        photoView.setImageUrl(url);
        m_paraphrase_text.setText(mWordDTO.getMeaning());
    }

    private void playAudio(String audio) {
        PlayerUtil.play(audio);
    }

    /**
     * This only swaps the list reference; getCount and onBindData read the new list from then on.
     */
    public void setDatas(List<WordDTO> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public int getVisibleCardCount() {
        return 5;
    }
}
