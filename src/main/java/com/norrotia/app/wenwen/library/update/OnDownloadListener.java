/*
 * Download callbacks for start, integer progress and finish.
 */
package com.norrotia.app.wenwen.library.update;

public interface OnDownloadListener {

    void onStart();

    void onProgress(int progress);

    void onFinish();
}
