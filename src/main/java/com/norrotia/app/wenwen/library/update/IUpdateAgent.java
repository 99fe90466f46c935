/*
 * Passed to IUpdatePrompter; it exposes UpdateInfo and lets the prompter trigger update or ignore.
 */
package com.norrotia.app.wenwen.library.update;

public interface IUpdateAgent {

    UpdateInfo getInfo();

    void update();

    void ignore();
}
