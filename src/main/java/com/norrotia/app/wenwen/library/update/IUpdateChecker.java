/*
 * Checks the given url for an update and reports back through the ICheckAgent it is given.
 */
package com.norrotia.app.wenwen.library.update;

public interface IUpdateChecker {

    void check(ICheckAgent agent, String url);
}
