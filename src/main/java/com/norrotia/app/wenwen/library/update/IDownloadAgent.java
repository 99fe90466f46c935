/*
 * Download callbacks, plus access to the UpdateInfo and a way to report an UpdateError.
 */
package com.norrotia.app.wenwen.library.update;

public interface IDownloadAgent extends OnDownloadListener {

    UpdateInfo getInfo();

    void setError(UpdateError error);
}
