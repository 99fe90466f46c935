/*
 * Chains the slowIn animation across a list of letter views: when the animation for one index
 * ends, it starts the next view's animation and gives it a new listener for index + 1, so the
 * letters appear one by one at a single speed.
 */
package com.norrotia.app.wenwen.ui.app.ego.listener;

import android.view.animation.Animation;
import android.widget.TextView;

import com.norrotia.app.wenwen.base.util.AnimationUtil;

import java.util.List;

/**
 * 单词拼写动画: 一个字母的渐入动画结束后, 开始下一个字母的渐入动画, 直到最后一个字母
 */
public class WordSpellAnimationListener implements Animation.AnimationListener {

    private final int index;
    private final List<TextView> views;
    private final long speed;

    public WordSpellAnimationListener(int index, List<TextView> views, long speed) {
        this.index = index;
        this.views = views;
        this.speed = speed;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With three views, the end at index 0 starts view 1, the end at index 1 starts view 2,
        // and the end at index 2 stops because 3 < 3 fails.
        if (index + 1 < views.size()) {
            Animation next = AnimationUtil.slowIn(views.get(index + 1), speed);
            next.setAnimationListener(new WordSpellAnimationListener(index + 1, views, speed));
            next.startNow();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
