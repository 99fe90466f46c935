/*
 * Callback for a dismissal, given the dismissed object untyped.
 */
package com.norrotia.app.wenwen.library.view.widget.alertview;

public interface OnDismissListener {
    public void onDismiss(Object object);
}
