/*
 * Declares the callbacks for the countdown, the tolerant view, the current index, three assist
 * word lists, and advancing to the next word.
 */
package com.norrotia.app.wenwen.ui.app.ego.pk.content.fragment;

import java.util.List;

public interface PKContentInterface {
    void showTolerantView();

    int getCurIndex();

    void removeCountDownRunable();

    List<String> getAssistSpellList();

    List<String> getAssistEngList();

    List<String> getAssistChnList();

    void goToNextWord(boolean isRight);
}
