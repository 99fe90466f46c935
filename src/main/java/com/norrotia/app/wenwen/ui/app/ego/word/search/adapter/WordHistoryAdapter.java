/*
 * Supplies one button per history word to a flow tag layout. setDatas replaces the list and
 * triggers a redraw, and getView shows each word's name on an inflated or reused item view.
 * getDatas lets a tag click listener map a tapped position back to its word.
 */
package com.norrotia.app.wenwen.ui.app.ego.word.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.data.dto.ego.word.WordDTO;
import com.norrotia.app.wenwen.library.util.common.CollectionUtils;
import com.norrotia.app.wenwen.library.view.widget.flowtaglayout.OnInitSelectedPosition;

import java.util.List;

public class WordHistoryAdapter extends BaseAdapter implements OnInitSelectedPosition {
    private List<WordDTO> mDatas;
    private final Context mContext;

    public WordHistoryAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Returns 0 until setDatas gives a non-empty list, so nothing is drawn before then;
        // getItem and getView read the list directly and rely on positions being below this count.
        return CollectionUtils.isEmpty(mDatas) ? 0 : mDatas.size();
    }

    @Override
    public WordDTO getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is, and only a null convertView causes a new inflation.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_ego_word_search_history_layout, null);
        }
        final Button textView = (Button) convertView.findViewById(R.id.m_letter_tv);
        WordDTO dw = mDatas.get(position);
        textView.setText(dw.getName());
        return convertView;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions start out selected: positions 0, 2 and 4 return true, while 1 and 3
        // return false.
        return position % 2 == 0;
    }


    public void setDatas(List<WordDTO> mDatas) {
        // The caller's list is stored by reference rather than copied, and notifyDataSetChanged
        // makes the layout rebuild its tags.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public List<WordDTO> getDatas() {
        return mDatas;
    }
}
