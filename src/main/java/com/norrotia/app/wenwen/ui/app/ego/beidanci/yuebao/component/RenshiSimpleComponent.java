package com.norrotia.app.wenwen.ui.app.ego.beidanci.yuebao.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

/**
 * Guide component for ego_renshi_guide_layout, with anchor 2 and fit position 16.
 * ResetSimpleComponent uses the same fit position with anchor 4.
 */
public class RenshiSimpleComponent implements Component {

    private Context mContext;

    public RenshiSimpleComponent(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root, the view is returned with no parent and the root's layout_* attributes
        // are not applied.
        View view = inflater.inflate(R.layout.ego_renshi_guide_layout, null);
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
