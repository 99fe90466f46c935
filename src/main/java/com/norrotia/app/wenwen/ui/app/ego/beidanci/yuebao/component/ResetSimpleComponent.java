package com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

/**
 * Guide component for ego_reset_yuebao_guide_layout, with anchor 4, fit position 16 and zero
 * offsets.
 */
public class ResetSimpleComponent implements Component {

    private Context mContext;

    public ResetSimpleComponent(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // With no parent given, the returned view is detached and its root's layout_* attributes
        // are ignored.
        View view = inflater.inflate(R.layout.ego_reset_yuebao_guide_layout, null);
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
        return 16;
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
