/*
 * Builds and shows a titled list sheet. Each call inflates list_bottom_sheet_layout and wires a
 * vertical RecyclerView with a BottomsheetAdapter and a one-pixel divider. It then sets the title
 * and hands the view to BottomSheetLayout.showWithSheetView. Both overloads follow the same steps
 * in the same order. The only difference is that the second passes a chosen list, which the
 * adapter uses to mark rows. The static fields are shared by both overloads and are cleared at the
 * end of each call.
 */
package com.norrotia.app.wenwen.library.view.widget.bottomsheet.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class BottomsheetUtil {

    /**
     * These statics hold the sheet's views only while a call builds it. Every call clears them before returning.
     */
    private static LayoutInflater mLayoutInflater;
    private static View mRootView;

    private static TextView mTitle;

    private static RecyclerView mRecyclerView;
    private static BottomsheetAdapter mAdapter;

    /**
     * The items list and the listener both reach the adapter through the constructor, and the
     * listener again through setmOnClickListener. The list also goes to setNewData.
     */
    public static void showBottomSheet(Context mContext, BottomSheetLayout mBottomSheetLayout, String title, List<BottomsheetItem> mTitles, OnBottomSheetItemClickListener mOnClickListener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        // With a null parent, the inflater applies none of the root's layout attributes, so the
        // sheet layout decides how the view is placed.
        mRootView = mLayoutInflater.inflate(R.layout.list_bottom_sheet_layout, null);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.m_recyclerview);
        mTitle = (TextView) mRootView.findViewById(R.id.m_bottom_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BottomsheetAdapter(mTitles, mBottomSheetLayout, mOnClickListener);
        mRecyclerView.setAdapter(mAdapter);
        // The divider goes on the RecyclerView that was just inflated, so dividers never pile up
        // across calls.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grayBackgroundColor))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mTitle.setText(title);
        mAdapter.setmOnClickListener(mOnClickListener);
        mAdapter.setNewData(mTitles);
        mBottomSheetLayout.removeView(mRootView);
        mBottomSheetLayout.showWithSheetView(mRootView);
        // This runs after showWithSheetView, which by then holds the view. The adapter and
        // listener stay reachable through the RecyclerView, not through the statics.
        clearViews();
    }

    private static void clearViews() {
        mLayoutInflater = null;
        mRootView = null;
        mTitle = null;
        mRecyclerView = null;
        mAdapter = null;
    }

    /**
     * Same as the other overload, except the adapter also gets mChoosens. Rows whose titles match
     * a chosen item have their m_icon marked.
     */
    public static void showBottomSheet(Context mContext, BottomSheetLayout mBottomSheetLayout, String title, List<BottomsheetItem> mTitles, List<BottomsheetItem> mChoosens, OnBottomSheetItemClickListener mOnClickListener) {
        mLayoutInflater = LayoutInflater.from(mContext);
        mRootView = mLayoutInflater.inflate(R.layout.list_bottom_sheet_layout, null);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.m_recyclerview);
        mTitle = (TextView) mRootView.findViewById(R.id.m_bottom_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BottomsheetAdapter(mTitles, mChoosens, mBottomSheetLayout, mOnClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(mContext.getResources().getColor(R.color.grayBackgroundColor))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mTitle.setText(title);
        mAdapter.setmOnClickListener(mOnClickListener);
        mAdapter.setNewData(mTitles);
        mBottomSheetLayout.removeView(mRootView);
        mBottomSheetLayout.showWithSheetView(mRootView);
        clearViews();
    }
}
