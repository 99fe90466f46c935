/*
 * List adapter that shows each item's name in a single inflated TextView. The data list is stored
 * by reference through setmDataList and stays null until then, in which case getCount reports
 * zero.
 */
package com.norrotia.app.wenwen.ui.app.catalog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.entity.subcourse.catalog.ChildrenBean;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;

import java.util.List;

/**
 * 单元子标签适配器: 每个子单元显示为一个标签(名称)
 */
public class UnitChildAdapter<T extends ChildrenBean> extends BaseAdapter {

    private final Context mContext;
    private List<T> mDataList;

    public UnitChildAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        // Unlike getCount, this has no null check, so it relies on the list having been set.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The root of this layout is cast to TextView below, so the layout's root must be a
            // TextView. Recycled views are reused as they are and only their text changes.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_catalog_unit_child, parent, false);
        }
        ((TextView) convertView).setText(mDataList.get(position).name);
        return convertView;
    }

    /**
     * 保存调用者的列表引用, 由调用者 notifyDataSetChanged
     */
    public void setmDataList(List<T> mDataList) {
        this.mDataList = mDataList;
    }
}
