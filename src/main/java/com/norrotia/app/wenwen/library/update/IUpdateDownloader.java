/*
 * Downloads the url into the given File and reports progress and errors through the
 * IDownloadAgent.
 */
package com.norrotia.app.wenwen.library.update;

import java.io.File;

public interface IUpdateDownloader {

    void download(IDownloadAgent agent, String url, File file);
}
