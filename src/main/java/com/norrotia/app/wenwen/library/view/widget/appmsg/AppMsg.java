package com.norrotia.app.wenwen.library.view.widget.appmsg;

import com.norrotia.app.wenwen.library.R;

/**
 * Represents a single notification with an associated {@link Style} for displaying it.
 *
 */
public class AppMsg {

    public static class Style {
        /**
         * Both values are fixed at construction. The shown constants use 0 or -1 as duration and a
         * color resource as background.
         */
        private final int duration, background;

        public Style(int duration, int background) {
            this.duration = duration;
            this.background = background;
        }

        /**
         * @return The duration that the {@link AppMsg} associated with this {@link Style} will be
         *         displayed.
         */
        public int getDuration() {
            return duration;
        }

        /**
         * @return The id of the background drawable.
         */
        public int getBackground() {
            return background;
        }

        /**
         * Styles compare by value. STYLE_INFO and STYLE_INFINITE share duration -1 and the
         * msg_info background, so equals treats them as the same style.
         */
        @Override
        public boolean equals(Object o) {
            // Null, or any object that is not a Style, yields false.
            if (o instanceof Style) {
                Style otherStyle = (Style) o;
                return otherStyle.duration == duration && otherStyle.background == background;
            }

            return false;
        }
    }

    /** A style used for displaying alerts to the user. */
    public static final Style STYLE_ALERT = new Style(0, R.color.msg_alert);

    /** A style used for displaying confirmations to the user. */
    public static final Style STYLE_CONFIRM = new Style(-1, R.color.msg_confirm);

    /** A style used for displaying information to the user. */
    public static final Style STYLE_INFO = new Style(-1, R.color.msg_info);

    /** A style used for displaying messages to the user which are displayed indefinitely. */
    public static final Style STYLE_INFINITE = new Style(-1, R.color.msg_info);

}
