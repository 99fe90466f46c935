/*
 * Practice presenter whose onStart only delegates to the protocol's empty default.
 */
package com.norrotia.app.wenwen.ui.app.match.pactice;

public class MatchPacticePresenter extends MatchPacticeProtocol.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }
}
