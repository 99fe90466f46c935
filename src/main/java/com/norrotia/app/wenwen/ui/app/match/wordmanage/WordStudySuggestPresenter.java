/*
 * Suggestion presenter whose onStart only calls the protocol's empty onStart.
 */
package com.norrotia.app.wenwen.ui.app.match.wordmanage;

public class WordStudySuggestPresenter extends WordStudySuggestProtocol.Presenter {
    @Override
    public void onStart() {
        super.onStart();
    }
}
