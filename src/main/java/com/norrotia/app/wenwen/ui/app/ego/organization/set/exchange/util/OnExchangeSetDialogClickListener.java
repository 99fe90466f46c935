/*
 * Receives the confirm and cancel clicks of the exchange dialog, each with the dialog so the
 * handler can dismiss it.
 */
package com.norrotia.app.wenwen.ui.app.ego.organization.set.exchange.util;

import android.support.v7.app.AppCompatDialog;

public interface OnExchangeSetDialogClickListener {

    void onCommitClick(AppCompatDialog mSetDialog);

    void onCancelClick(AppCompatDialog mSetDialog);

}
