/*
 * Exposes how many cards exist, their base elevation and the CardView at each position.
 */
package com.norrotia.app.wenwen.ui.app.ego.beidanci.chuanguang.adapter;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);

}
