/*
 * Receives the source image's width and height when a prepare-call load is ready.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader.listener;

public interface SourceReadyListener {
    void onResourceReady(int resourceWidth, int resourceHeight);
}
