/*
 * Exposes a builder for a top message bar. Each Builder creates one Alerter, forwards every
 * setting to it and shows the bar through it. The outer class has a private constructor and serves
 * only as a namespace for Builder. Because each Alerter removes any earlier bar in the window,
 * showing a new CookieBar replaces one still on screen.
 */
package com.norrotia.app.wenwen.library.view.widget.cookiemsg;

import android.app.Activity;

import com.norrotia.app.wenwen.library.view.widget.alerter.Alerter;

/**
 * 顶部消息条（标题、内容、图标、背景色资源），由 {@link Alerter} 显示。
 */
public class CookieBar {

    private CookieBar() {
    }

    public static class Builder {
        private final Alerter mAlerter;

        public Builder(Activity activity) {
            mAlerter = Alerter.create(activity);
        }

        public Builder setTitle(String title) {
            mAlerter.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            mAlerter.setText(message);
            return this;
        }

        public Builder setIcon(int iconRes) {
            mAlerter.setIcon(iconRes);
            return this;
        }

        /**
         * @param colorRes 颜色资源 id（调用方传 R.color.xxx）
         */
        public Builder setBackgroundColor(int colorRes) {
            mAlerter.setBackgroundColorRes(colorRes);
            return this;
        }

        public Builder setDuration(long duration) {
            mAlerter.setDuration(duration);
            return this;
        }

        public void show() {
            mAlerter.show();
        }
    }
}
