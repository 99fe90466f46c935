/*
 * Lays out a list of NoteImage entries as a grid of cells, each a FrameLayout holding a
 * RatioImageView and, when enabled, a delete button. setUrlList copies the list, rebuilds the
 * cells and hands each picture to the subclass's displayImage. A single picture goes through
 * showOne instead, which lets the subclass size that one cell. onMeasure then sizes the lone cell
 * to mOneWidth by mOneHeight once that is set, and otherwise uses three equal square columns;
 * onLayout places the children row by row.
 */
package com.norrotia.app.wenwen.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norrotia.app.wenwen.data.entity.note.NoteImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片布局：每行 3 格的正方形图片，格间留 4dp。只有一张图片时由子类 displayOneImage
 * 按图片比例通过 setOneImageLayoutParams 定尺寸。isShowAll 为 false 时最多显示 9 张；
 * mIsShowDelete 为 true 时非"添加"格右上角有删除按钮。点击、删除交给子类处理。
 */
public abstract class NineGridLayout extends ViewGroup {

    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;

    protected Context mContext;
    private final int mSpacing;
    private final List<NoteImage> mUrlList = new ArrayList<>();
    private boolean mIsShowAll;
    private boolean mIsShowDelete;
    /** 单张图片的宽高，未定时为 0 */
    private int mOneWidth, mOneHeight;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    /**
     * Read only when setUrlList builds the cells, so set this flag and the delete flag before
     * calling setUrlList.
     */
    public void setIsShowAll(boolean isShowAll) {
        mIsShowAll = isShowAll;
    }

    public void setmIsShowDelete(boolean isShowDelete) {
        mIsShowDelete = isShowDelete;
    }

    public void setUrlList(List<NoteImage> urlList) {
        mUrlList.clear();
        if (urlList != null) mUrlList.addAll(urlList);
        // Clears a previous single picture's size so it can't size the first cell of the new list.
        mOneWidth = mOneHeight = 0;
        removeAllViews();
        // With isShowAll false, 12 entries give 9 cells, but the click and delete callbacks still
        // get the full list.
        int count = mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) addView(createCell(i));
        if (count == 1) {
            // Before the first layout getWidth is 0, so showOne is posted to run once a width
            // exists.
            if (getWidth() > 0) showOne();
            else post(this::showOne);
        } else {
            for (int i = 0; i < count; i++) displayImage(cellImage(i), mUrlList.get(i).getPath());
        }
    }

    private void showOne() {
        // The list may have been replaced before the posted call runs; if there is now other than
        // one cell, it does nothing.
        if (getChildCount() != 1) return;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // If the subclass returns false, the picture is shown normally and the cell stays a
        // grid-sized square, since mOneWidth remains 0.
        if (!displayOneImage(cellImage(0), mUrlList.get(0).getPath(), width)) {
            displayImage(cellImage(0), mUrlList.get(0).getPath());
        }
    }

    public void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        mOneWidth = width;
        mOneHeight = height;
        requestLayout();
    }

    private RatioImageView cellImage(int i) {
        // Relies on createCell adding the image view as each cell's first child.
        return (RatioImageView) ((ViewGroup) getChildAt(i)).getChildAt(0);
    }

    private View createCell(final int i) {
        final NoteImage image = mUrlList.get(i);
        FrameLayout cell = new FrameLayout(mContext);
        RatioImageView imageView = new RatioImageView(mContext);
        // The index and entry are fixed when the cell is built; the callback gets the live list.
        imageView.setOnClickListener(v -> onClickImage(i, image.getPath(), mUrlList));
        cell.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mIsShowDelete && !image.isadd()) {
            TextView delete = new TextView(mContext);
            delete.setText("×");
            delete.setTextColor(0xFFFFFFFF);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            // Five spacings, which is 20dp square.
            int size = mSpacing * 5;
            delete.setOnClickListener(v -> onDeleteImage(i, image.getPath(), mUrlList));
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        }
        return cell;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int inner = width - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int height = 0;
        // Until setOneImageLayoutParams runs, a lone cell is measured as an ordinary grid cell.
        if (count == 1 && mOneWidth > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(mOneWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mOneHeight, MeasureSpec.EXACTLY));
            height = mOneHeight;
        } else if (count > 0) {
            // An inner width of 300 with spacing 12 gives (300 - 24) / 3 = 92 per cell.
            int cell = (inner - mSpacing * (COLUMNS - 1)) / COLUMNS;
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) getChildAt(i).measure(spec, spec);
            // Rounds up: 4 cells make 2 rows, for a height of 2 × 92 + 12 = 196.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * mSpacing;
        }
        // resolveSize lets an exact or at-most parent height override the computed one.
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cell 4 lands in column 1, row 1, one cell plus one spacing in from each padding
            // edge.
            int left = getPaddingLeft() + (i % COLUMNS) * (child.getMeasuredWidth() + mSpacing);
            int top = getPaddingTop() + (i / COLUMNS) * (child.getMeasuredHeight() + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * 只有一张图片时显示它；返回 true 表示已处理（并会调用 setOneImageLayoutParams 定尺寸）。
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    protected abstract void displayImage(RatioImageView imageView, String url);

    protected abstract void onClickImage(int i, String url, List<NoteImage> urlList);

    protected abstract void onDeleteImage(int i, String url, List<NoteImage> urlList);
}
