/*
 * Orbit presenter whose onStart only delegates to the protocol's empty default.
 */
package com.norrotia.app.wenwen.ui.app.match.orbit;

public class MatchOrbitPresenter extends MatchOrbitProtocol.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }
}
