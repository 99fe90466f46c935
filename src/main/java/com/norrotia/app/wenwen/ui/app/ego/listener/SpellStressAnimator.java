/*
 * Shakes a view by rotating it back and forth in shrinking swings, played through the base class's
 * animator set.
 */
package com.norrotia.app.wenwen.ui.app.ego.listener;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SpellStressAnimator extends BaseViewAnimator {

	public SpellStressAnimator() {
	}

	@Override
	public void prepare(final View target) {
		// Keyframes in degrees: +22/-22, then +15/-15, then +5/-5, and finally 0, so the view
		// comes to rest upright.
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "rotation", 0, 22, -22, 15, -15, 5, -5, 0));
	}
}
