/*
 * Connects the word-meaning screen's views to fields on the target activity and sends clicks from
 * three controls to its onViewClicked method. The constructor looks up each view in the source by
 * id, and a missing or wrongly typed view fails with the quoted field or method description.
 * unbind reverses this once, nulling the fields and detaching the listeners.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.meaning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotia.app.wenwen.R;

public class EgoWordMeaningActivity_ViewBinding<T extends EgoWordMeaningActivity> implements Unbinder {
    protected T target;

    /**
     * These three clickable views are kept here so that unbind can detach their listeners. The
     * m_langdu_btn view has no field on the target, so langduBtnView is the only reference to it.
     */
    private View dancixiangjieBtnView;
    private View addToWalkmanView;
    private View langduBtnView;

    @UiThread
    public EgoWordMeaningActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.m_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mUkText = Utils.findRequiredViewAsType(source, R.id.m_uk_text, "field 'mUkText'", TextView.class);
        target.mParaphraseText = Utils.findRequiredViewAsType(source, R.id.m_paraphrase_text, "field 'mParaphraseText'", TextView.class);
        target.mMeaningText = Utils.findRequiredViewAsType(source, R.id.m_meaning_text, "field 'mMeaningText'", TextView.class);
        target.mLetterLayout = Utils.findRequiredViewAsType(source, R.id.m_letter_layout, "field 'mLetterLayout'", LinearLayout.class);
        target.mCardBgLayout = Utils.findRequiredViewAsType(source, R.id.m_card_bg_layout, "field 'mCardBgLayout'", PercentRelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.m_dancixiangjie_btn, "field 'mDancixiangjieBtn' and method 'onViewClicked'");
        target.mDancixiangjieBtn = Utils.castView(view, R.id.m_dancixiangjie_btn, "field 'mDancixiangjieBtn'", CardView.class);
        dancixiangjieBtnView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been released, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three controls share one handler, so the activity must tell them apart by
                // the id of p0.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.m_add_to_walkman, "field 'mAddToWalkman' and method 'onViewClicked'");
        target.mAddToWalkman = Utils.castView(view, R.id.m_add_to_walkman, "field 'mAddToWalkman'", AppCompatImageButton.class);
        addToWalkmanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The description names only the method because this view is bound to no field.
        view = Utils.findRequiredView(source, R.id.m_langdu_btn, "method 'onViewClicked'");
        langduBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws instead of passing silently, because target was set to
        // null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mUkText = null;
        target.mParaphraseText = null;
        target.mMeaningText = null;
        target.mLetterLayout = null;
        target.mCardBgLayout = null;
        target.mDancixiangjieBtn = null;
        target.mAddToWalkman = null;

        // Removing the anonymous listeners stops the views from keeping the activity reachable
        // through them after unbind.
        dancixiangjieBtnView.setOnClickListener(null);
        dancixiangjieBtnView = null;
        addToWalkmanView.setOnClickListener(null);
        addToWalkmanView = null;
        langduBtnView.setOnClickListener(null);
        langduBtnView = null;

        // A null target is what marks this binding as cleared for the check at the top.
        this.target = null;
    }
}
