/*
 * Ranking detail presenter whose onStart only calls the protocol's empty onStart.
 */
package com.norrotia.app.wenwen.ui.app.match.ranking;

public class MatchRankingDetailPresenter extends MatchRankingDeailProtocol.Presenter {
    @Override
    public void onStart() {
        super.onStart();

    }
}
