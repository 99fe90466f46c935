/*
 * Receives an IUpdateAgent and may call its update or ignore after prompting.
 */
package com.norrotia.app.wenwen.library.update;

public interface IUpdatePrompter {

    void prompt(IUpdateAgent agent);
}
