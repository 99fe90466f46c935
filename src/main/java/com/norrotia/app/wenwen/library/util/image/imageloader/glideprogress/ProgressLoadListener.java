/*
 * Callbacks for a progress-tracked load, as passed to loadImageWithProgress: progress, success,
 * failure.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader.glideprogress;

public interface ProgressLoadListener {

    public void update(int progress, int max);

    public void onResourceReady();

    public void onException();
}
