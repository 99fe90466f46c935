/*
 * Feeds a list widget with SubjectListBean rows of two kinds. Type 0 shows the subject name in an
 * autofit title whose activated state marks the current choice, and type 1 is a disabled blank
 * spacer. getItemViewType and getView both read itemType from the list, and getViewTypeCount
 * returns 2 so a recycled view only comes back for a row of the same type. setmData replaces the
 * list, marks its first entry active and triggers a redraw.
 */
package com.norrotia.app.wenwen.ui.app.catalog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.SubjectListBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.textview.AutofitTextView;

import java.util.List;

public class SubjectAdapter extends BaseAdapter {

    private List<SubjectListBean> mData;
    /**
     * Scratch reference to the row last read by getView or getItemViewType; it is overwritten on
     * every call and holds no lasting selection.
     */
    private SubjectListBean mEntity;

    public SubjectAdapter(List<SubjectListBean> mData) {
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows, so the widget asks for no views.
        return CollectionUtils.isEmpty(mData)?0:mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        mEntity = mData.get(position);
        TextViewHolder textViewHolder = null;
        BlankViewHolder blankViewHolder = null;
        int viewType = mEntity.itemType;
        // A fresh view is inflated and its holder stored as the tag, while a recycled view returns
        // its holder from the tag; the cast there relies on the recycled view having this row's
        // type.
        if (null == convertView) {
            switch (viewType) {
                case 0:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog_list_view, null);
                    textViewHolder = new TextViewHolder();
                    textViewHolder.mTitle = (AutofitTextView) convertView.findViewById(R.id.m_title);
                    textViewHolder.mTitle.setText(mEntity.name);
                    textViewHolder.mTitle.setActivated(mEntity.isActived);
                    convertView.setTag(textViewHolder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catalog_list_blank_view, null);
                    convertView.setEnabled(false);
                    blankViewHolder = new BlankViewHolder();
                    blankViewHolder.mTitle = (TextView) convertView.findViewById(R.id.m_title);
                    convertView.setTag(blankViewHolder);
                    break;
            }
        } else {
            switch (viewType) {
                case 0:
                    textViewHolder = (TextViewHolder) convertView.getTag();
                    break;
                case 1:
                    blankViewHolder = (BlankViewHolder) convertView.getTag();
                    break;
            }
        }

        // Binding runs for both fresh and recycled views, so a recycled type-0 row picks up the
        // current name and activated flag, and a blank row has its text cleared.
        switch (viewType) {
            case 0:
                textViewHolder.mTitle = (AutofitTextView) convertView.findViewById(R.id.m_title);
                textViewHolder.mTitle.setText(mEntity.name);
                textViewHolder.mTitle.setActivated(mEntity.isActived);
                break;
            case 1:
                blankViewHolder.mTitle.setText("");
                break;
            default:
                break;
        }

        return convertView;
    }

    public List<SubjectListBean> getmData() {
        return mData;
    }

    public void setmData(List<SubjectListBean> mData) {
        this.mData = mData;
        // For example, after setting a list of three subjects only index 0 is given isActived
        // true; flags already true on other entries are left unchanged.
        if (!CollectionUtils.isEmpty(mData)) {
            SubjectListBean subjectListBean = mData.get(0);
            subjectListBean.isActived = true;
            this.mData.set(0, subjectListBean);
        }

        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        mEntity = mData.get(position);
        return mEntity.itemType;
    }

    private class TextViewHolder {
        public AutofitTextView mTitle;
    }

    private class BlankViewHolder {
        public TextView mTitle;
    }

}
