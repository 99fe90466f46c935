/*
 * Reports whether a saveImage request succeeded or failed; neither callback carries any detail.
 */
package com.norrotia.app.wenwen.library.util.image.imageloader.listener;

public interface ImageSaveListener {
    void onSaveSuccess();
    void onSaveFail();

}
