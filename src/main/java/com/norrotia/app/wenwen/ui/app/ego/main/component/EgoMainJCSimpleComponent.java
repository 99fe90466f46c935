/*
 * Supplies a guide overlay component. getView inflates ego_set_jiaocai_guide_layout, and the
 * remaining methods return fixed placement values with zero x and y offsets.
 */
package com.norrotia.app.wenwen.ui.app.ego.main.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

public class EgoMainJCSimpleComponent implements Component {

    private Context mContext;

    public EgoMainJCSimpleComponent(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflating with a null root means the layout's own root layout parameters are not applied
        // at inflate time.
        return inflater.inflate(R.layout.ego_set_jiaocai_guide_layout,null);
    }

    /** position*/
    @Override
    public int getAnchor() {
        return 4;
    }

    /** position*/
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
