/*
 * Wraps an activity's content view and lets the user drag it rightward from the left edge. A
 * ViewDragHelper tracks the drag, and its callback records the offset and the scroll fraction.
 * Releasing far or fast enough slides the content fully off screen, and the activity is then
 * finished without a transition. Both touch methods ignore events until attachToActivity has set
 * mContentView. Left-edge tracking must also be enabled with setEdgeTrackingEnabled(EDGE_LEFT),
 * because mEdgeFlag starts at 0 and no drag is captured otherwise.
 */
package com.norrotia.app.wenwen.library.util.swipeback;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑返回：包住 Activity 的内容，从开启的边缘拖动内容，松手时超过三分之一宽度（或向右快速滑动）则关闭 Activity
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;

    /**
     * Fraction of the slide distance past which a release with zero horizontal velocity finishes
     * the activity.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    /**
     * Extra pixels beyond the content width used as the finish target. Because a drag is clamped
     * to the width, the fraction can reach 1 only through a settle, never through a drag.
     */
    private static final int OVERSCROLL_DISTANCE = 10;

    private Activity mActivity;
    private View mContentView;
    private ViewDragHelper mDragHelper;
    private boolean mEnable = true;
    private int mEdgeFlag;
    private int mEdgeSize;
    private boolean mIsEdgeDrag;
    private float mScrollPercent;
    private int mContentLeft;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        // Starts with the helper's default edge size; setEdgeDp overrides it.
        mEdgeSize = mDragHelper.getEdgeSize();
    }

    public void setEdgeTrackingEnabled(int edgeFlags) {
        mEdgeFlag = edgeFlags;
    }

    public void setEdgeDp(int dp) {
        // Converts dp to pixels with rounding, e.g. 20 dp at density 2.75 gives 55 + 0.5 = 55.5,
        // truncated to 55.
        mEdgeSize = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把 Activity 的内容移进本布局，本布局成为 DecorView 的子 View
     */
    public void attachToActivity(Activity activity) {
        // The decor's first child is moved into this layout, and this layout takes its place in
        // the decor, so the whole window content moves with the drag.
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /**
     * 内容滑出屏幕后关闭 Activity
     */
    public void scrollToFinishActivity() {
        // Targets width plus overscroll so onViewPositionChanged sees a fraction of 1 and finishes
        // the activity. invalidate starts the computeScroll loop that drives the slide.
        mDragHelper.smoothSlideViewTo(mContentView, mContentView.getWidth() + OVERSCROLL_DISTANCE, 0);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided once per gesture on the down event: true only when left-edge tracking is on
            // and the touch starts within mEdgeSize pixels of the left edge. tryCaptureView
            // refuses every gesture for which this is false.
            mIsEdgeDrag = (mEdgeFlag & EDGE_LEFT) != 0 && event.getX() <= mEdgeSize;
        }
        // Any ArrayIndexOutOfBoundsException from the helper is treated as not intercepting.
        try {
            return mDragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        // Returning true keeps the rest of the gesture coming here, so the helper can capture and
        // drag.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContentView != null) {
            // Places the content at the tracked offset, so a layout pass during or after a drag
            // keeps the view where the helper left it instead of resetting it to 0.
            mContentView.layout(mContentLeft, 0, mContentLeft + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        }
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle started by smoothSlideViewTo or settleCapturedViewAt,
        // then schedules the next frame until the settle ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContentView && mIsEdgeDrag;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range marks the content as horizontally draggable to the helper.
            return 1;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the dragged left edge between 0 and the content width, so the content never
            // moves left of its origin.
            return Math.min(child.getWidth(), Math.max(left, 0));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mContentLeft = left;
            // Fraction of the slide completed, e.g. left 360 on 1080-wide content gives 360 / 1090
            // ≈ 0.33.
            mScrollPercent = Math.abs((float) left / (mContentView.getWidth() + OVERSCROLL_DISTANCE));
            invalidate();
            // Only a settle to width plus overscroll reaches 1. The isFinishing check keeps later
            // position changes from calling finish again.
            if (mScrollPercent >= 1 && !mActivity.isFinishing()) {
                mActivity.finish();
                // No exit animation is played, since the content has already slid away.
                mActivity.overridePendingTransition(0, 0);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Any rightward fling finishes and any leftward fling returns to 0. With no velocity
            // the 0.3 threshold decides, so the 0.33 example above would finish.
            int left = xvel > 0 || (xvel == 0 && mScrollPercent > SCROLL_THRESHOLD)
                    ? releasedChild.getWidth() + OVERSCROLL_DISTANCE : 0;
            mDragHelper.settleCapturedViewAt(left, 0);
            invalidate();
        }
    }
}
