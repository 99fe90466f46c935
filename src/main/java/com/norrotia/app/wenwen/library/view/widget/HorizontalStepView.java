/*
 * Draws a horizontal row of equal-width bars, one per step, painting the bar at the current
 * position in the active color and every other bar in the inactive color. init reads the colors,
 * gap, bar height, step count and current position from XML attributes. dispatchDraw recomputes
 * the bar geometry from the view's size and padding on every draw. The setters change the step
 * count, position and colors, but only setComplectingPosition requests a layout and redraw, so
 * after the others a caller must trigger a redraw itself.
 */
package com.norrotia.app.wenwen.library.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.norrotia.app.wenwen.library.R;

/**
 * 类描述： 完成情况
 */
public class HorizontalStepView extends View {
	/**
	 * 总共步数据
	 */
	private int mStepNum = 0;
	/**
	 * 当前所在位置
	 */
	private int mComplectingPosition = 0;
	/**
	 * 进度
	 */
	private Paint mActivePaint;
	/**
	 * 非进度
	 */
	private Paint mNotActivePaint;

	/**
	 * 进度颜色
	 */
	private int mActiveColor;
	/**
	 * 非进度颜色
	 */
	private int mNotActiveColor;
	/**
	 * 默认间隔
	 */
	private int defaultSpace;
	/**
	 * 线的高度
	 */
	private int lineHeight;

	public HorizontalStepView(Context context) {
		this(context, null);
	}

	public HorizontalStepView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public HorizontalStepView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * In edit mode the colors are not read and stay 0. On API 23 and up, ContextCompat supplies
	 * the default colors; below that, the Resources method does.
	 */
	private void init(Context context, AttributeSet attrs, int defstyle) {
		TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.HorizontalStepView);
		final int version = Build.VERSION.SDK_INT;
		mActivePaint = new Paint();
		mNotActivePaint = new Paint();
		if (!isInEditMode()) {
			if (version < 23) {
				mActiveColor = tArray.getColor(R.styleable.HorizontalStepView_activied, getContext().getResources().getColor(R.color
						.step_view_actived_color));
				mNotActiveColor = tArray.getColor(R.styleable.HorizontalStepView_unActivied, getContext().getResources().getColor(R.color
						.step_view_un_active_color));
			} else {
				mActiveColor = tArray.getColor(R.styleable.HorizontalStepView_activied, ContextCompat.getColor(getContext(), R.color
						.step_view_actived_color));
				mNotActiveColor = tArray.getColor(R.styleable.HorizontalStepView_unActivied, ContextCompat.getColor(getContext(), R.color
						.step_view_un_active_color));
			}
		}
		mActivePaint.setAntiAlias(true);
		mActivePaint.setColor(mActiveColor);
		mActivePaint.setStyle(Paint.Style.STROKE);
		mActivePaint.setStrokeWidth(2);

		mNotActivePaint.setColor(mActiveColor);
		mNotActivePaint.setStyle(Paint.Style.STROKE);
		mNotActivePaint.setStrokeWidth(2);
		mNotActivePaint.setStyle(Paint.Style.FILL);
		mNotActivePaint.setAntiAlias(true);
		mNotActivePaint.setColor(mNotActiveColor);
		mNotActivePaint.setStyle(Paint.Style.STROKE);
		mNotActivePaint.setStrokeWidth(2);
		mNotActivePaint.setStyle(Paint.Style.FILL);
		// After the repeated calls above, the last call on each property wins: both paints end up
		// anti-aliased, with FILL style and stroke width 2.
		mActivePaint.setStyle(Paint.Style.FILL);
		// Without the attributes, the defaults are an 8 px gap, a 10 px bar height, 1 step and
		// position 0.
		defaultSpace = tArray.getDimensionPixelSize(R.styleable.HorizontalStepView_space, 8);
		lineHeight = tArray.getDimensionPixelSize(R.styleable.HorizontalStepView_lineheight, 10);
		mStepNum = tArray.getInteger(R.styleable.HorizontalStepView_stepNum, 1);
		mComplectingPosition = tArray.getInteger(R.styleable.HorizontalStepView_curPos, 0);

		tArray.recycle();
	}


	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = widthMeasureSpec;
		int height = heightMeasureSpec;
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected synchronized void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Colors are reapplied on each draw, so values passed to the color setters show up on the
		// next redraw.
		mActivePaint.setColor(mActiveColor);
		mNotActivePaint.setColor(mNotActiveColor);
		int startx = getPaddingLeft();
		int endx = getWidth() - getPaddingRight();
		int starty = getPaddingTop();
		int endy = getHeight() - getPaddingBottom();

		int height = endy - starty;
		int width = endx - startx;

		// Clamps the bar height to the padded content height; because this writes the field, the
		// smaller value persists across later draws.
		if (lineHeight > height) {
			lineHeight = height;
		}
		float padding = defaultSpace;
		// A gap wider than the whole content width is replaced by 40 px.
		if (padding > width) {
			padding = 40;
		}
		// The content width minus the gaps between bars is split evenly. For width 300, 4 steps
		// and gap 8: (300 − 3·8) / 4 = 69 px per bar. With 0 steps the loop below draws nothing.
		float tmpwidth = (width - (mStepNum - 1) * padding) / (mStepNum * 1.0f);
		for (int i = 0; i <= mStepNum - 1; i++) {
			// Bar i starts i bar-plus-gap widths from the left padding; with the numbers above and
			// zero padding, bar 2 spans 154 to 223.
			float xstart = startx + (tmpwidth + padding) * i;
			float xend = startx + (tmpwidth + padding) * i + tmpwidth;
			// Each bar is centered vertically in the padded area and is lineHeight tall.
			float y = starty + height / 2f;
			float ystart = y - lineHeight / 2f;
			float yend = y + lineHeight / 2f;
			Log.i("xxx", xstart + "，" + ystart + "," + xend + ", " + yend + "," + mActivePaint.getColor());
			// Only the bar whose index equals the current position gets the active paint; a
			// position outside 0..mStepNum-1 leaves every bar inactive.
			if (i != mComplectingPosition) {
				canvas.drawRect(xstart, ystart, xend, yend, mNotActivePaint);
			} else {
				canvas.drawRect(xstart, ystart, xend, yend, mActivePaint);
			}
		}
	}

	/**
	 * 步骤总数
	 *
	 * @param num
	 */
	public void setStepNum(int num) {
		// Resets the position to 0 along with the count; no layout or redraw is requested here.
		this.mStepNum = num;
		this.mComplectingPosition = 0;
	}

	/**
	 * 设置进度
	 */
	public void setComplectingPosition(int num) {
		this.mComplectingPosition = num;
		requestLayout();//重新子测量布局这个是必须，否则可能重新绘制失败
		invalidate();
	}

	/**
	 * 当前进度
	 *
	 * @return position
	 */
	public int getComplectionPostion() {
		return this.mComplectingPosition;
	}

	/**
	 * 获取进度总数
	 *
	 * @return num
	 */
	public int getStepSum() {
		return this.mStepNum;
	}

	/**
	 * 未活动的颜色
	 *
	 * @param unCompletedLineColor color
	 */
	public void setUnActivedLineColor(int unCompletedLineColor) {
		this.mNotActiveColor = unCompletedLineColor;
	}

	/**
	 * 活动继续的颜色
	 *
	 * @param completedLineColor color
	 */
	public void setActivedLineColor(int completedLineColor) {
		this.mActiveColor = completedLineColor;
	}
}
