/*
 * Callback that reports load progress to the UI as a progress value and its maximum.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader.glideprogress;

public interface ProgressUIListener {
    /**
     * 回调UI改变
     */
    void update(int progress, int max);
}
