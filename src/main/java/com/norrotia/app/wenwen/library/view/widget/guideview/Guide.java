/*
 * Shows a coaching overlay over an activity. show finds the target view by id, builds a MaskView,
 * inflates each Component into it, attaches the mask to the window's decor view and then fires
 * onShown. MaskView recomputes the highlighted hole from window coordinates on every layout and
 * draw. It places each hint beside the hole and paints a dimmed layer with the hole cut out by
 * even-odd filling. A touch-up inside the hole, or anywhere when auto-dismiss is on, calls
 * dismiss. dismiss detaches the mask, clears mMaskView so show can run again, and fires onDismiss.
 */
package com.norrotia.app.wenwen.library.view.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 新手引导层：盖在整个窗口上的半透明遮罩，在目标控件处挖出高亮区域，并把各 {@link Component}
 * 的提示摆在目标旁边。关闭时移除遮罩并回调 onDismiss。
 */
public class Guide {

    /** 高亮形状：圆角矩形（默认） */
    private static final int SHAPE_ROUND_RECT = 0;
    /** 高亮形状：圆形 */
    private static final int SHAPE_CIRCLE = 1;

    /**
     * The builder is held by reference, not copied, so padding, corner and touch flags are read
     * again at each layout, draw and touch.
     */
    private final GuideBuilder mConfig;
    private boolean mShouldCheckLocInWindow = true;
    /**
     * Non-null exactly while the overlay is attached; it also stops show from attaching a second
     * mask.
     */
    private MaskView mMaskView;

    /**
     * Package-private; callers obtain instances from GuideBuilder.createGuide.
     */
    Guide(GuideBuilder config) {
        mConfig = config;
    }

    /**
     * @param check true 时目标不在窗口可见范围内就不显示引导
     */
    public void setShouldCheckLocInWindow(boolean check) {
        mShouldCheckLocInWindow = check;
    }

    public void show(Activity activity) {
        show(activity, SHAPE_ROUND_RECT);
    }

    /**
     * @param shape 高亮区域形状，0 圆角矩形、1 圆形
     */
    public void show(Activity activity, int shape) {
        // Returns silently if already shown or if the activity is null or finishing; the listener
        // is not called in these cases.
        if (mMaskView != null || activity == null || activity.isFinishing()) return;
        View target = activity.findViewById(mConfig.mTargetViewId);
        if (target == null) return;
        // getGlobalVisibleRect is false when no part of the target is visible on screen, for
        // example when it is scrolled away.
        if (mShouldCheckLocInWindow && !target.getGlobalVisibleRect(new Rect())) return;
        // Adding to the decor view puts the mask above all of the window's content.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mMaskView = new MaskView(activity, target, shape);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : mConfig.mComponents) {
            View v = c.getView(inflater);
            // The Component is stored as the child's tag so that MaskView.onLayout can read it
            // back to place the child.
            v.setTag(c);
            mMaskView.addView(v);
        }
        // The listener runs after the mask is attached but before it has been laid out or drawn.
        decor.addView(mMaskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.mListener != null) mConfig.mListener.onShown();
    }

    private void dismiss() {
        if (mMaskView == null) return;
        ViewGroup parent = (ViewGroup) mMaskView.getParent();
        if (parent != null) parent.removeView(mMaskView);
        // Clearing the field after removal lets the same Guide be shown again.
        mMaskView = null;
        if (mConfig.mListener != null) mConfig.mListener.onDismiss();
    }

    /**
     * Full-window container whose children are the hint views; it dims everything except the hole
     * around the target.
     */
    private class MaskView extends ViewGroup {
        private final View mTarget;
        private final int mShape;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mHole = new RectF();
        /**
         * Scratch array reused for both the target's window location and the mask's own.
         */
        private final int[] mLoc = new int[2];
        private final float mDensity;

        MaskView(Context context, View target, int shape) {
            super(context);
            mTarget = target;
            mShape = shape;
            mDensity = context.getResources().getDisplayMetrics().density;
            // Alpha is shifted into the top byte with RGB left at zero, giving a black tint; for
            // example, 150 becomes 0x96000000.
            mPaint.setColor(mConfig.mAlpha << 24);
            // ViewGroup skips onDraw by default; this turns drawing on.
            setWillNotDraw(false);
        }

        /** 目标（含留白）在本视图坐标中的位置 */
        private void updateHole() {
            mTarget.getLocationInWindow(mLoc);
            int tx = mLoc[0], ty = mLoc[1];
            getLocationInWindow(mLoc);
            float p = mConfig.mPadding;
            // Subtracting the mask's own window position gives local coordinates, and padding
            // grows every side. Example: a 200x80 target at (100,300), with the mask at (0,0) and
            // padding 10, gives a hole from (90,290) to (310,390).
            mHole.set(tx - mLoc[0] - p, ty - mLoc[1] - p,
                    tx - mLoc[0] + mTarget.getWidth() + p, ty - mLoc[1] + mTarget.getHeight() + p);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Children are measured AT_MOST the full size, so each hint wraps its content but
            // never exceeds the mask.
            measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
            // The mask always takes the full size it is offered.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // The hole is recomputed here because the target may have moved since the last pass.
            updateHole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component c = (Component) child.getTag();
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                float x, y;
                // The anchor picks the side: 1 is left of the hole, 2 above, 3 right, and any
                // other value below. fit then aligns the hint along the other axis.
                switch (c.getAnchor()) {
                    case 1: x = mHole.left - w; y = fit(c, mHole.top, mHole.bottom, h); break;
                    case 2: y = mHole.top - h; x = fit(c, mHole.left, mHole.right, w); break;
                    case 3: x = mHole.right; y = fit(c, mHole.top, mHole.bottom, h); break;
                    default: y = mHole.bottom; x = fit(c, mHole.left, mHole.right, w); break;
                }
                // dp offsets are scaled by density and then clamped so the hint stays inside the
                // mask. Example: with density 2, x 50 and a 10dp offset, left becomes 70.
                int left = clamp((int) (x + c.getXOffset() * mDensity), r - l - w);
                int top = clamp((int) (y + c.getYOffset() * mDensity), b - t - h);
                child.layout(left, top, left + w, top + h);
            }
        }

        /**
         * Example for a hint of size 100 along a hole from 200 to 400: 16 gives 200, 32 gives 300,
         * and any other value centres it at 250.
         */
        private float fit(Component c, float start, float end, int size) {
            if (c.getFitPosition() == 16) return start;
            if (c.getFitPosition() == 32) return end - size;
            return (start + end - size) / 2;
        }

        private int clamp(int v, int max) {
            // Limits v to the range 0 to max; a negative max, meaning the child is larger than the
            // mask, pins the result to 0.
            return Math.max(0, Math.min(v, Math.max(0, max)));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Recomputed so the cutout follows the target even when only a redraw happens.
            updateHole();
            mPath.reset();
            // EVEN_ODD turns the inner shape into a hole in the outer rectangle instead of filling
            // it too.
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mConfig.mOverlayTarget) {
                if (mShape == SHAPE_CIRCLE) {
                    // The radius is half the longer side of the padded rectangle, so the circle's
                    // diameter equals that side.
                    mPath.addCircle(mHole.centerX(), mHole.centerY(), Math.max(mHole.width(), mHole.height()) / 2, Path.Direction.CW);
                } else {
                    mPath.addRoundRect(mHole, mConfig.mCorner, mConfig.mCorner, Path.Direction.CW);
                }
            }
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // mHole comes from the last layout or draw and is in this view's coordinates, the same
            // space as event.getX and getY.
            boolean inHole = mHole.contains(event.getX(), event.getY());
            // Returning false on ACTION_DOWN means the mask does not take the gesture, so it can
            // reach views beneath.
            if (mConfig.mOutsideTouchable && !inHole) return false;
            // Dismissing only on ACTION_UP means the mask has consumed the whole gesture first.
            if (event.getAction() == MotionEvent.ACTION_UP && (mConfig.mAutoDismiss || inHole)) {
                dismiss();
            }
            // Consuming every other touch blocks the UI underneath while the guide is up.
            return true;
        }
    }
}
