/*
 * Builds and shows a bottom action sheet: it inflates the sheet layout and fills a RecyclerView
 * with the given items through ActionSheetAdapter. It wires the cancel view to dismiss the sheet
 * and row taps to the caller's listener, then hands the root view to BottomSheetLayout. The three
 * shorter overloads all reach the seven-argument one, supplying an empty chosen list, a null
 * empty-state title, or both. An empty item list swaps the list for a no-content panel.
 */
package com.norrotia.app.wenwen.library.view.widget.actionsheet;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norrotia.app.wenwen.library.R;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.util.common.StringUtils;
import com.norrotia.app.wenwen.library.view.widget.bottomsheet.core.BottomSheetLayout;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are held in static fields only while showActionSheet builds a sheet, and are cleared once
 * the sheet is shown.
 */
public class ActionSheetUtil {

	private static TextView mTitle, mNocontentTitle;
	private static View mCancelView;
	private static RecyclerView mRecyclerView;
	private static ActionSheetAdapter mAdapter;
	private static View mRootView;
	private static LayoutInflater mLayoutInflater;
	private static View mNocontentLayout;

	public static void showActionSheet(Context mContext, BottomSheetLayout mBottomSheetLayout, String title, List<ActionSheetItem> mTitles, String noContentTitle, final OnActionSheetItemClickListener
			mOnClickListener) {
		showActionSheet(mContext, mBottomSheetLayout, title, mTitles, new ArrayList<ActionSheetItem>(), noContentTitle, mOnClickListener);
	}

	public static void showActionSheet(Context mContext, BottomSheetLayout mBottomSheetLayout, String title, List<ActionSheetItem> mTitles, final OnActionSheetItemClickListener
			mOnClickListener) {
		showActionSheet(mContext, mBottomSheetLayout, title, mTitles, new ArrayList<ActionSheetItem>(), mOnClickListener);
	}

	public static void showActionSheet(Context mContext, BottomSheetLayout mBottomSheetLayout, String title, List<ActionSheetItem> mTitles, List<ActionSheetItem> mChoosens, final
	OnActionSheetItemClickListener
			mOnClickListener) {
		showActionSheet(mContext, mBottomSheetLayout, title, mTitles, mChoosens, null, mOnClickListener);
	}

	public static void showActionSheet(Context mContext, final BottomSheetLayout mBottomSheetLayout, String title, List<ActionSheetItem> mTitles, List<ActionSheetItem> mChoosens, String
			noContentTitle, final OnActionSheetItemClickListener mOnClickListener) {
		// Each call inflates a fresh layout, so no views are shared between sheets and each new
		// RecyclerView gets exactly one divider decoration.
		mLayoutInflater = LayoutInflater.from(mContext);
		mRootView = mLayoutInflater.inflate(R.layout.action_bottom_sheet_layout, null);
		mCancelView = mRootView.findViewById(R.id.m_cancel_view);
		mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.m_recyclerview);
		mNocontentLayout = mRootView.findViewById(R.id.m_no_content_layout);
		mTitle = (TextView) mRootView.findViewById(R.id.m_bottom_title);
		mNocontentTitle = (TextView) mRootView.findViewById(R.id.m_no_content_title);

		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new ActionSheetAdapter(mTitles, mChoosens);
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(mContext.getResources().getColor(R.color.grayBackgroundColor)).sizeResId(R.dimen.divider_1px)
				.build());

		mTitle.setText(title);

		mCancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mBottomSheetLayout.dismissSheet();
			}
		});

		// The listener receives only the sheet and the row position, so the caller maps the
		// position back to its own list.
		mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				if (mOnClickListener != null) {
					mOnClickListener.onItemClick(mBottomSheetLayout, position);
				}
			}
		});

		mAdapter.setNewData(mTitles);

		// With no items, the no-content panel replaces the RecyclerView; noContentTitle overrides
		// the layout's text only when StringUtils.isEmpty reports it non-empty.
		if (CollectionUtils.isEmpty(mTitles)) {
			mRecyclerView.setVisibility(View.GONE);
			mNocontentLayout.setVisibility(View.VISIBLE);
			if (!StringUtils.isEmpty(noContentTitle)) {
				mNocontentTitle.setText(noContentTitle);
			}
		}

		mBottomSheetLayout.removeView(mRootView);
		mBottomSheetLayout.showWithSheetView(mRootView);

		// The click listeners capture mBottomSheetLayout and mOnClickListener as final parameters,
		// not these static fields, so nulling the fields here leaves them working.
		mTitle = null;
		mNocontentTitle = null;
		mCancelView = null;
		mRecyclerView = null;
		mAdapter = null;
		mRootView = null;
		mLayoutInflater = null;
		mNocontentLayout = null;
	}
}
