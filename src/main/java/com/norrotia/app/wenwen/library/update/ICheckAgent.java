/*
 * Receives a check's outcome, either the raw info string or an UpdateError.
 */
package com.norrotia.app.wenwen.library.update;

public interface ICheckAgent {

    void setInfo(String info);

    void setError(UpdateError error);
}
