package com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

/**
 * Guide component for ego_bu_renshi_guide_layout. It uses the same anchor (2) as
 * RenshiSimpleComponent, but fit position 48 instead of 16.
 */
public class BuRenshiSimpleComponent implements Component {

    private Context mContext;

    public BuRenshiSimpleComponent(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // With no parent passed, the view comes back unattached and the root's layout_* attributes
        // are dropped.
        View view = inflater.inflate(R.layout.ego_bu_renshi_guide_layout, null);
        return view;
    }

    /**
     * get anchor of component
     *
     * @return anchor
     */
    @Override
    public int getAnchor() {
        return 2;
    }

    /**
     * get fit position of component
     *
     * @return fit position
     */
    @Override
    public int getFitPosition() {
        return 48;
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
