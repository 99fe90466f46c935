/*
 * Shows three cover images in an inflated grid, one large and two small, and makes each cover open
 * its item's action through SectionConst.handleClickEvent. Every constructor routes to init, which
 * inflates the grid and looks up the three covers. Binding then happens either all at once through
 * setmDatas, which takes the first three items of a list, or one cover at a time through setmData
 * with a slot index from 0 to 2. Each rebind replaces both the image URL and the click listener of
 * every cover it touches.
 */
package com.norrotia.app.wenwen.widget.one2two;

import android.content.Context;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.smartimageview.SmartImageView;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.OneLargeTwoSmallItem;
import com.norrotia.app.wenwen.ui.app.adapter.main.adapter.SectionConst;

import java.util.List;

public class One2TwoLayout extends FrameLayout
{
    private static final String TAG = "One2TwoLayout";
    /**
     * Number of covers; setmDatas ignores lists shorter than this and reads only this many items
     * from longer ones.
     */
    public static final int MINI_DATA_SIZE = 3;

    protected LayoutInflater mInflater;
    protected GridLayout mRootLayoutView;
    SmartImageView mCoverView1;
    SmartImageView mCoverView2;
    SmartImageView mCoverView3;
    OneLargeTwoSmallItem largeTwoSmallItem;
    public One2TwoLayout(Context context)
    {
        super(context);
        init(context, null);
    }

    public One2TwoLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public One2TwoLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs)
    {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so layout_ attributes on the XML root are not applied and
        // addView gives the grid this FrameLayout's default params.
        mRootLayoutView = (GridLayout) mInflater.inflate(R.layout.one_2_two_layout, null);
        addView(mRootLayoutView);

        // These lookups search this view's children, so they can only find the covers once the
        // grid has been added above.
        mCoverView1 = (SmartImageView) findViewById(R.id.m_cover1);
        mCoverView2 = (SmartImageView) findViewById(R.id.m_cover2);
        mCoverView3 = (SmartImageView) findViewById(R.id.m_cover3);
    }

    public void setmDatas(List<OneLargeTwoSmallItem> mDatas)
    {
         // An empty list, or one with only two items, leaves all three covers as they were, images
         // and listeners alike.
         if(CollectionUtils.isEmpty(mDatas) || mDatas.size() < MINI_DATA_SIZE)
         {
             return;
         }
        for (int i = 0; i < MINI_DATA_SIZE; i++) {
            // After the loop the field holds the third item; the listeners read the per-iteration
            // copy instead.
            largeTwoSmallItem = mDatas.get(i);
            // each cover keeps the item it was bound to
            final OneLargeTwoSmallItem item = largeTwoSmallItem;
            if (i == 0) {
                mCoverView1.setImageUrl(largeTwoSmallItem.mCoverImageCode);
                mCoverView1.setOnClickListener(v -> SectionConst.handleClickEvent(getContext(), item.actionBean));
            }

            if (i == 1) {
                mCoverView2.setImageUrl(largeTwoSmallItem.mCoverImageCode);
                mCoverView2.setOnClickListener(v -> SectionConst.handleClickEvent(getContext(), item.actionBean));
            }

            if (i == 2) {
                mCoverView3.setImageUrl(largeTwoSmallItem.mCoverImageCode);
                mCoverView3.setOnClickListener(v -> SectionConst.handleClickEvent(getContext(), item.actionBean));
            }

        }
    }

    public void setmData(OneLargeTwoSmallItem mData ,int i)
    {
        // Indexes outside 0 to 2 match no case and change nothing.
        switch (i)
        {
            case 0:
                mCoverView1.setImageUrl(mData.mCoverImageCode);
                mCoverView1.setOnClickListener(v -> {
                    // Only slot 0 logs the action before handling the click.
                    Log.d(TAG, "setmData: "+mData.actionBean);
                    SectionConst.handleClickEvent(getContext(), mData.actionBean);});
                break;
            case 1:
                mCoverView2.setImageUrl(mData.mCoverImageCode);
                mCoverView2.setOnClickListener(v -> SectionConst.handleClickEvent(getContext(), mData.actionBean));
                break;
            case 2:
                mCoverView3.setImageUrl(mData.mCoverImageCode);
                mCoverView3.setOnClickListener(v -> SectionConst.handleClickEvent(getContext(), mData.actionBean));
                break;
        }
    }



}
