/*
 * Presenter whose onStart only calls the empty inherited onStart.
 */
package com.norrotia.app.wenwen.wxapi;

public class WXPayEntryPresenter extends WXPayEntryProtocol.Presenter {
    @Override
    public void onStart() {
        super.onStart();
    }
}
