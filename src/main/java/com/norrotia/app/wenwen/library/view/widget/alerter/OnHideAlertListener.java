package com.norrotia.app.wenwen.library.view.widget.alerter;

/**
 * This listener is used to monitor when the {@link Alerter} is hidden.
 *
 */
@SuppressWarnings("unused")
public interface OnHideAlertListener {

    /**
     * Called when the {@link Alerter} is hidden.
     */
    void onHide();

}
