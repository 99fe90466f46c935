/*
 * Gives the level fragments shared behaviour built around mWordDTO, the current word. Subclasses
 * set mWordDTO and forward clicks to viewClickHandler, which maps the detail buttons to the detail
 * screen and the read-aloud buttons to audio playback. setToolbarContent decides which detail
 * button is visible from the word's photo, variant and example fields. The three @BindView fields
 * are filled by the generated binding, so they are null until binding has run.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.guanqia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.fragment.BaseFragment;
import com.norrotia.app.wenwen.base.util.player.PlayerUtil;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.statebutton.StateButton;
import com.norrotia.app.wenwen.ui.app.ego.word.detail.EgoWordDetailActivity;

public abstract class GuanQiaBaseFragment extends BaseFragment {
    @BindView(R.id.m_detail_btn)
    StateButton detailBtn;

    @BindView(R.id.toolbar_for_image_layout)
    LinearLayout toolBarForImageLayout;

    @BindView(R.id.m_detail_for_image_btn)
    AppCompatImageView detailForImageBtn;

    /**
     * While null, showWordDetail, playZhCNAudio, the read-aloud branch and setToolbarContent all
     * do nothing.
     */
    protected WordDTO mWordDTO;

    public void showWordDetail() {
        if (mWordDTO != null) {
            Intent intent = new Intent(getActivity(), EgoWordDetailActivity.class);
            Bundle bundle = new Bundle();
            // The word travels as a Parcelable under the key M_EGO_WORD_BEAN, and a reader of this
            // intent has to use that same key.
            bundle.putParcelable("M_EGO_WORD_BEAN", mWordDTO);
            intent.putExtras(bundle);
            getActivity().startActivity(intent);
        }
    }

    public void playZhCNAudio() {
        // Skips playback when the meaning is empty, so an empty string is never passed to
        // WordDTO.playZhcnCon.
        if (mWordDTO != null && !StringUtils.isEmpty(mWordDTO.getMeaning())) {
            WordDTO.playZhcnCon(mWordDTO.getMeaning());
        }
    }

    public void stopPlayZhCNAudio() {
        PlayerUtil.stop();
    }

    public void playAudio(String audio) {
        PlayerUtil.play(audio);
    }

    /**
     * Both detail ids open the detail screen. Both read-aloud ids play getAudioUser. The zhcn id
     * plays the meaning, and any other id is ignored.
     */
    public void viewClickHandler(View view) {
        switch (view.getId()) {
            case R.id.m_detail_for_image_btn:
            case R.id.m_detail_btn:
                showWordDetail();
                break;
            case R.id.m_langdu_btn:
            case R.id.m_langdu_btn_image:
                if (mWordDTO != null) {
                    playAudio(mWordDTO.getAudioUser());
                }
                break;
            case R.id.m_langdu_zhcn_btn:
                playZhCNAudio();
                break;
        }
    }

    /**
     * A word with no photo shows detailBtn and hides the image toolbar, and a word with a photo
     * does the reverse. Then, if both variant and examples are empty or "[]", the detail buttons
     * become INVISIBLE, so they keep their space.
     */
    public void setToolbarContent() {
        if (mWordDTO != null) {
            if (StringUtils.isEmpty(mWordDTO.getPhoto())) {
                detailBtn.setVisibility(View.VISIBLE);
                toolBarForImageLayout.setVisibility(View.GONE);
            } else {
                detailBtn.setVisibility(View.GONE);
                toolBarForImageLayout.setVisibility(View.VISIBLE);
            }
            if ((StringUtils.isEmpty(mWordDTO.getVariant()) || "[]".equals(mWordDTO.getVariant())) && (StringUtils.isEmpty(mWordDTO.getExamplesDiglossia()) || "[]".equals(mWordDTO.getExamplesDiglossia()))) {
                // A GONE detailBtn stays GONE. For example, a word with a photo and "[]" for both
                // fields ends with detailBtn GONE and detailForImageBtn INVISIBLE.
                if (detailBtn.getVisibility() != View.GONE) {
                    detailBtn.setVisibility(View.INVISIBLE);
                }
                detailForImageBtn.setVisibility(View.INVISIBLE);
            } else {
                if (detailBtn.getVisibility() != View.GONE) {
                    detailBtn.setVisibility(View.VISIBLE);
                }
                detailForImageBtn.setVisibility(View.VISIBLE);
            }
        }
    }

}
