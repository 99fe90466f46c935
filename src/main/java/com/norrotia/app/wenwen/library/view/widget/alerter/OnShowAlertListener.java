package com.norrotia.app.wenwen.library.view.widget.alerter;

/**
 * This listener is used to monitor when the {@link Alerter} is visible.
 *
 */
@SuppressWarnings("unused")
public interface OnShowAlertListener {

    /**
     * Called when the {@link Alerter} is visible.
     */
    void onShow();
    
}
