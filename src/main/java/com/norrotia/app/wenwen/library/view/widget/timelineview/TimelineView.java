/*
 * Draws one node of a vertical timeline: a marker drawable at the centre, with line segments above
 * and below it. getTimeLineViewType maps a list position to a line type, which the caller passes
 * to initLine. onDraw then draws only the segments that type allows.
 */
package com.norrotia.app.wenwen.library.view.widget.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 时间轴的一节：中间为标记图，上下两段竖线连到相邻的节。首项（BEGIN）没有上段，
 * 末项（END）没有下段，只有一项（ONLYONE）时都没有；取值见 {@link LineType}。
 */
public class TimelineView extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mMarkerSize;
    private Drawable mMarker;
    private int mLineType = LineType.NORMAL;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        // Marker is 16dp square; the line is 2dp wide and light grey.
        mMarkerSize = 16 * d;
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(2 * d);
    }

    /**
     * @return 第 position 项（共 total 项）的线型
     */
    public static int getTimeLineViewType(int position, int total) {
        // The single-item check comes first, so position 0 of a one-item list is ONLYONE rather
        // than BEGIN. For total 3, position 0 is BEGIN, 1 is NORMAL and 2 is END.
        if (total == 1) return LineType.ONLYONE;
        if (position == 0) return LineType.BEGIN;
        if (position == total - 1) return LineType.END;
        return LineType.NORMAL;
    }

    public void setMarker(Drawable marker) {
        mMarker = marker;
        invalidate();
    }

    public void initLine(int lineType) {
        mLineType = lineType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, half = mMarkerSize / 2;
        if (mLineType == LineType.NORMAL || mLineType == LineType.END) {
            canvas.drawLine(cx, 0, cx, cy - half, mLinePaint);
        }
        if (mLineType == LineType.NORMAL || mLineType == LineType.BEGIN) {
            canvas.drawLine(cx, cy + half, cx, getHeight(), mLinePaint);
        }
        if (mMarker != null) {
            // Bounds are set on each draw so the marker stays centred after a resize. With no
            // marker, the gap between the segments stays empty.
            mMarker.setBounds((int) (cx - half), (int) (cy - half), (int) (cx + half), (int) (cy + half));
            mMarker.draw(canvas);
        }
    }
}
