/*
 * Presenter for the order screen; onStart only calls the protocol's empty default.
 */
package com.norrotia.app.wenwen.ui.app.payment.order;

public class OrderPresenter extends OrderProtocol.Presenter {

    @Override
    public void onStart() {
        super.onStart();
    }
}
