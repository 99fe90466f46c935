package com.norrotia.app.wenwen.ui.app.ego.beidanci.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

/**
 * Guide overlay component that shows ego_chuanguan_guide_layout. The guide view places it using
 * the anchor, fit position and offsets returned by the getters below.
 */
public class EgoBeiCGSimpleComponent implements Component {

    private Context mContext;

    public EgoBeiCGSimpleComponent(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root, the layout root's layout_* attributes produce no LayoutParams, and the
        // returned view has no parent.
        View view = inflater.inflate(R.layout.ego_chuanguan_guide_layout, null);
        return view;
    }

    /**
     * get anchor of component
     *
     * @return anchor
     */
    @Override
    public int getAnchor() {
        return 4;
    }

    /**
     * get fit position of component
     *
     * @return fit position
     */
    @Override
    public int getFitPosition() {
        return 32;
    }

    /**
     * get x offset
     *
     * @return offset
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    /**
     * get y offset
     *
     * @return offset
     */
    @Override
    public int getYOffset() {
        return 0;
    }

}
