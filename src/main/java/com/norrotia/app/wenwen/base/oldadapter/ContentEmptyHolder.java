/*
 * Holds the icon and tip views of a layout using the data_empty_icon and data_empty_tips ids, the
 * same ids the adapter's empty holder finds, and sets no content itself.
 */
package com.norrotia.app.wenwen.base.oldadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotia.app.wenwen.R;

import java.io.Serializable;

public class ContentEmptyHolder extends RecyclerView.ViewHolder implements Serializable {

    public ImageView icon;
    public TextView content;
    public ContentEmptyHolder(View v) {
        super(v);
        icon = (ImageView) v.findViewById(R.id.data_empty_icon);
        content = (TextView) v.findViewById(R.id.data_empty_tips);
    }
}
