/*
 * Supplies the guide overlay's content view, inflated from ego_walkman_guide_layout. It also
 * returns fixed anchor and fit-position codes and zero x and y offsets, which the guideview
 * library uses to place the view.
 */
package com.norrotia.app.wenwen.ui.app.ego.walkman.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.library.view.widget.guideview.Component;

public class EgoWalkManSimpleComponent implements Component {
    private Context mContext;

    public EgoWalkManSimpleComponent(Context context) {
	this.mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
	// With a null parent the inflated view is not attached to anything. Its root layout_
	// attributes are not turned into layout params.
	View view = inflater.inflate(R.layout.ego_walkman_guide_layout, null);
	return view;

    }

    @Override
    public int getAnchor() {
	return 2;
    }

    @Override
    public int getFitPosition() {
	return 16;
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
