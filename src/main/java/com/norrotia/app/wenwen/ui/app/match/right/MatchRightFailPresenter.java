/*
 * Fail presenter whose onStart only calls the protocol's empty onStart.
 */
package com.norrotia.app.wenwen.ui.app.match.right;

public class MatchRightFailPresenter extends MatchRightFailProtocol.Presenter {
    @Override
    public void onStart() {
        super.onStart();
    }
}
