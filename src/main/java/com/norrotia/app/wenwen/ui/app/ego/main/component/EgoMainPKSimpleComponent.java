/*
 * Supplies a guide overlay component that inflates ego_main_pk_guide_layout. Its placement values
 * match EgoMainWMSimpleComponent exactly, so the two differ only in the layout they show.
 */
package com.norrotia.app.wenwen.ui.app.ego.main.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

public class EgoMainPKSimpleComponent implements Component {

    private Context mContext;

    public EgoMainPKSimpleComponent(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // A null root leaves the layout's root layout parameters unapplied at inflate time.
        View ll = inflater.inflate(R.layout.ego_main_pk_guide_layout,null);

        return ll;
    }

    /** position*/
    @Override
    public int getAnchor() {
        return 2;
    }

    /** position*/
    @Override
    public int getFitPosition() {
        return 32;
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
