package com.norrotia.app.wenwen.ui.app.ego.beidanci.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

/**
 * Same placement as EgoBeiCGSimpleComponent (anchor 4, fit position 32, no offsets), but it
 * inflates ego_yuebeiyuebao_guide_layout.
 */
public class EgoBeiYBSimpleComponent implements Component {

    private Context mContext;

    public EgoBeiYBSimpleComponent(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null root, the returned view has no parent and the layout root's layout_*
        // attributes are not applied.
        View view = inflater.inflate(R.layout.ego_yuebeiyuebao_guide_layout, null);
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
