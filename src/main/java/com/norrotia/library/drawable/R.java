package com.norrotia.library.drawable;

public final class R {
    public static final class drawable {
        public static final int ic_on_new_msg = 2130837835;
        public static final int logo_weixin_pay = 2130837935;
        public static final int logo_zhifubao_pay = 2130837937;
        public static final int web_view_progressbar_color = 2130838001;
    }

    public static final class string {
        public static final int app_name = 2131296316;
    }
}
