/*
 * Describes one guide overlay for the library's guide view: it inflates the stage guide layout and
 * reports constant anchor and fit-position values with zero x and y offsets.
 */
package com.norrotia.app.wenwen.ui.app.ego.setting.all.fragment.component;

import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

public class SettingStageSimpleComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // With a null parent, the root element's layout parameters are not applied when inflating.
        View ll = inflater.inflate(
                R.layout.ego_set_stage_guide_layout, null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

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
