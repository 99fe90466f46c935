/*
 * Search presenter whose start hook only defers to the protocol's empty default.
 */
package com.norrotia.app.wenwen.ui.app.search;

public class SearchPagePresenter extends SearchPageProtocol.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }
}
