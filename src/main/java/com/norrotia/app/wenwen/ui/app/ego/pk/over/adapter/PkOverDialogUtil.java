/*
 * Builds and shows a dialog listing words, where tapping a row opens a word-meaning screen and
 * ticking its checkbox adds the word to a selection list owned by the caller. showWordListDialog
 * inflates the content through getWordListView, sizes the window and keeps the dialog in a static
 * field so dismissWordListDialog can close it later. Row toggles and the select-all box change the
 * passed selection list in place, and that same list goes to the adapter and to the commit
 * callback. Only one dialog is tracked at a time, so showing another replaces the reference.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.over.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.view.widget.flexibledivider.HorizontalDividerItemDecoration;
import com.norrotia.app.wenwen.ui.app.ego.word.meaning.EgoWordMeaningActivity;

import java.util.ArrayList;
import java.util.List;

public class PkOverDialogUtil {

    private static WindowManager mWindowManager;
    private static Point mPoint;
    /**
     * This is the most recently shown dialog, or null once it is dismissed. The button lambdas
     * read this field at click time and do not capture a particular dialog.
     */
    private static AppCompatDialog mAppCompatDialog;

    /**
     * This overload renders every row with the PK layout, which has a correct/error icon and a
     * checkbox.
     */
    public static void showWordListDialog(Context mContext, List<WordDTO> mDatas, List<WordDTO> mChooseDatas, PkOverDialogClickListener mOnClickListener) {
        showWordListDialog(mContext, mDatas, mChooseDatas, mOnClickListener, PkWordItem.TYPE_PK_WORD);
    }

    public static void showWordListDialog(Context mContext, List<WordDTO> mDatas, List<WordDTO> mChooseDatas, PkOverDialogClickListener mOnClickListener, int itemType) {
        mAppCompatDialog = new AppCompatDialog(mContext);
        mAppCompatDialog.setContentView(getWordListView(mContext, mDatas, mChooseDatas, mOnClickListener, itemType));
        mAppCompatDialog.setCanceledOnTouchOutside(false);
        Window mWindow = mAppCompatDialog.getWindow();
        mWindow.setBackgroundDrawableResource(R.drawable.dialog_background_shape);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mPoint = new Point();
        mWindowManager.getDefaultDisplay().getSize(mPoint);
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // For example, a display 1080 pixels wide gives a dialog 810 pixels wide. The height
        // attribute is not changed.
        attributes.width = (int) (mPoint.x * 0.75);
        mWindow.setAttributes(attributes);
        mAppCompatDialog.setOnDismissListener(dialog -> {
            if (mOnClickListener != null) {
                mOnClickListener.onDismiss(mAppCompatDialog);
            }
            // The field is cleared only if it still points at this dialog, so dismissing an older
            // dialog keeps the reference to a newer one.
            if (mAppCompatDialog == dialog) {
                mAppCompatDialog = null;
            }
        });
        // Touch-outside and back-key cancellation are both off, so closing is left to code such as
        // dismissWordListDialog or a listener, which receives the dialog.
        mAppCompatDialog.setCancelable(false);
        mAppCompatDialog.show();
    }

    public static void dismissWordListDialog() {
        if (mAppCompatDialog != null) mAppCompatDialog.dismiss();
    }

    private static View getWordListView(Context mContext, List<WordDTO> mDatas, List<WordDTO> mChooseDatas, PkOverDialogClickListener mOnClickListener, int itemType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pk_over_word_list, null);
        List<PkWordItem> mDatasItems = new ArrayList<>();
        // Items are built in the same order as mDatas, so one row position indexes both lists
        // alike.
        for (WordDTO mData : mDatas) {
            mDatasItems.add(new PkWordItem(itemType, mData));
        }
        PkWordAdapter mAdapter = new PkWordAdapter(mDatasItems, mChooseDatas);
        RecyclerView mRecyclerView = rootView.findViewById(R.id.m_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext)
                .color(UIUtils.getColor(R.color.divider_gray))
                .sizeResId(R.dimen.divider_1px)
                .build());
        mRecyclerView.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, EgoWordMeaningActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("M_EGO_WORD_BEAN", ((PkWordItem) mAdapter.getData().get(position)).mWordDTO);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The word is looked up in mDatas by position, which relies on the index alignment
                // set up when the items were built.
                WordDTO mWordDTO = mDatas.get(position);
                switch (view.getId()) {
                    case R.id.m_choose_btn:
                        if (view instanceof CheckBox) {
                            // The box is set to the opposite of the state read here. The word is
                            // removed first and re-added only when that state was unchecked, so it
                            // appears at most once and matches the box before the row rebinds.
                            boolean checked = ((CheckBox) view).isChecked();
                            ((CheckBox) view).setChecked(!checked);
                            mChooseDatas.remove(mWordDTO);
                            if (!checked) {
                                mChooseDatas.add(mWordDTO);
                            }
                            mAdapter.notifyItemChanged(position);
                        }
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        Button mCommitBtn = rootView.findViewById(R.id.m_commit_btn);
        Button mCancelBtn = rootView.findViewById(R.id.m_cancel_btn);
        CheckBox mChooseAllBtn = rootView.findViewById(R.id.m_choose_all_btn);
        // Select-all refills the caller's list with every word, and unchecking it clears the list,
        // including words ticked one by one.
        mChooseAllBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mChooseDatas.clear();
                mChooseDatas.addAll(mDatas);
            } else {
                mChooseDatas.clear();
            }
            // The same list instance is passed back and all rows are redrawn so each checkbox
            // shows the new selection.
            mAdapter.setChooseDatas(mChooseDatas);
        });
        // These calls have no null check, unlike the dismiss handler, so the buttons need a
        // listener. Commit receives the live selection list.
        mCommitBtn.setOnClickListener((view) -> mOnClickListener.onCommitClick(mAppCompatDialog, mChooseDatas));
        mCancelBtn.setOnClickListener((view) -> mOnClickListener.onCancelClick(mAppCompatDialog));
        return rootView;
    }

}
