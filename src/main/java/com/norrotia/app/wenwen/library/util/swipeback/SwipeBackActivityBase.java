package com.norrotia.app.wenwen.library.util.swipeback;

/**
 * SwipeBack activity base class
 *
 */
public interface SwipeBackActivityBase {
	/**
	 * @return the SwipeBackLayout associated with this activity.
	 */
    SwipeBackLayout getSwipeBackLayout();

	/**
	 * Enables or disables swiping back.
	 *
	 * @param enable whether swipe back is enabled
	 */
	public void setSwipeBackEnable(boolean enable);

	/**
	 * Scroll out contentView and finish the activity
	 */
	public void scrollToFinishActivity();

}
