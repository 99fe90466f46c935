/*
 * Relays screen-on, screen-off and unlock broadcasts to one listener, through a receiver that
 * begin registers at runtime and unregisterListener removes.
 */
package com.norrotia.app.wenwen.base.util.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听亮屏、熄屏与解锁
 */
public class ScreenStatusListener {

    private Context mContext;
    private ScreenStateListener mScreenStateListener;

    /**
     * Screen on and off broadcasts reach only receivers registered in code, which is why this
     * receiver is held in a field and registered at runtime.
     */
    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                mScreenStateListener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                mScreenStateListener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                mScreenStateListener.onUserPresent();
            }
        }
    };

    public ScreenStatusListener(Context context) {
        mContext = context;
    }

    public void begin(ScreenStateListener listener) {
        mScreenStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Registered on the stored Context; if that Context is an Activity, unregisterListener
        // must run before the Activity is destroyed.
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    public void unregisterListener() {
        // The null check turns a second call, or a call without begin, into a no-op instead of the
        // IllegalArgumentException that unregisterReceiver throws for an unknown receiver.
        if (mScreenStateListener != null) {
            mContext.unregisterReceiver(mScreenReceiver);
            mScreenStateListener = null;
        }
    }

    public interface ScreenStateListener {

        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
