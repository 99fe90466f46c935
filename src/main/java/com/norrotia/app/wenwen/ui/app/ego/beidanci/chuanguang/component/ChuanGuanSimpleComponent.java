/*
 * Supplies a guide-overlay component that inflates this screen's guide layout and reports fixed
 * anchor, fit-position and offset values to whatever consumes the Component interface.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

public class ChuanGuanSimpleComponent implements Component {

    private Context mContext;

    public ChuanGuanSimpleComponent(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null root returns the view unattached, and any layout params on the XML
        // root are not resolved against a parent.
        View ll = inflater.inflate(R.layout.ego_chuan_guan_guide_layout,null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
