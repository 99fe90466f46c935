/*
 * Ended-match presenter whose onStart only delegates to the protocol's empty default.
 */
package com.norrotia.app.wenwen.ui.app.match.mine;

public class MineMatchInfoEndPresenter extends MineMatchInfoEndProtocol.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }
}
