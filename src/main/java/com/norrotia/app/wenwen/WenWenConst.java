/*
 * Holds app-wide settings as static fields: page sizes, reply flags, delays and animation lengths,
 * and tables of background images and colors. Each array is final only in its reference. Every
 * reader therefore shares the same elements, and a write into one is seen everywhere. The color
 * tables and the stress color are filled by UIUtils.getColor once, when the class is first
 * initialized, and are not looked up again on each read.
 */
package com.norrotia.app.wenwen;

import com.norrotia.app.wenwen.base.util.UIUtils;

public class WenWenConst {
    /**
     * Unlike the settings below, this flag and DEBUG_VERSION are neither final nor compile-time
     * constants. They can be reassigned at run time, and every reader sees whatever value is
     * current.
     */
    public static boolean EGO_VERSION = false;
    public static boolean DEBUG_VERSION = false;
    /**
     * Two page sizes, the small one half the default: 10 against 20.
     */
    public static final int PAGE_SIZE_SMALL = 10;
    public static final int PAGE_SIZE = 20;
    /**
     * 用于标示用户登录失败标示符
     */
    public static final String USER_NOT_LOGIN_FLAG = "1";
    /**
     * 用于标示用户今天已经签到
     */
    public static final String USER_HAS_SIGNED_FLAG = "2";
    /**
     * 用于标示用户问豆不足
     */
    public static final String USER_WEN_DOU_NOT_ENOUGH_FLAG = "3";

    /**
     * Two post delays, the small one half the larger: 250 against 500.
     */
    public static final int HANDLER_POST_DELAY_TIME_SMALL = 250;
    public static final int HANDLER_POST_DELAY_TIME = 500;
    /**
     * A plain int with no unit in its type, so any caller using it as a countdown must apply the
     * unit itself.
     */
    public static final int SEND_VERIFY_CODE_DEFAULT_DELAY_TIME = 60;
    public static final int PIC_NUMBER = 9;
    
    /**
     * Kept as a String, so any code matching it compares text rather than numbers.
     */
    public static final String M_DEFAULT_WALKMAN_ALBUM_ID="1234567890987654321";
    /*关卡主页背景*/
    public static final int[] M_GUAN_QIA_MAIN_BG_ARR = {R.mipmap.chuanguang_bg7,R.mipmap.chuanguang_bg1,
            R.mipmap.chuanguang_bg2, R.mipmap.chuanguang_bg3, R.mipmap.chuanguang_bg5,
            R.mipmap.chuanguang_bg8
    };
    /*公共字母颜色*/
    public static final int[] M_EGO_LETTER_COLORS_ARR = {UIUtils.getColor(R.color.ego_letter_color_1), UIUtils.getColor(R.color.ego_letter_color_2), UIUtils.getColor(R.color.ego_letter_color_3),
            UIUtils.getColor(R.color.ego_letter_color_4), UIUtils.getColor(R.color.ego_letter_color_14), UIUtils.getColor(R.color.ego_letter_color_7),
            UIUtils.getColor(R.color.ego_letter_color_8), UIUtils.getColor(R.color.ego_letter_color_9), UIUtils.getColor(R.color.ego_letter_color_10),
            UIUtils.getColor(R.color.ego_letter_color_11), UIUtils.getColor(R.color.ego_letter_color_12), UIUtils.getColor(R.color.ego_letter_color_13), UIUtils.getColor(R.color.ego_letter_color_6),
            UIUtils.getColor(R.color.ego_letter_color_15), UIUtils.getColor(R.color.ego_letter_color_16)
    };

    /*随身听/pk背景颜色*/
    public static final int[] M_EGO_WALKMAN_COLORS_ARR = {UIUtils.getColor(R.color.ego_letter_color_1), UIUtils.getColor(R.color.ego_letter_color_3),
            UIUtils.getColor(R.color.ego_letter_color_4), UIUtils.getColor(R.color.ego_letter_color_7), UIUtils.getColor(R.color.ego_letter_color_10),
            UIUtils.getColor(R.color.ego_letter_color_11), UIUtils.getColor(R.color.ego_letter_color_12),
            UIUtils.getColor(R.color.ego_letter_color_8), UIUtils.getColor(R.color.ego_letter_color_16),
    };
    /*玩转单词字母按钮背景颜色*/
    public static final int[] M_EGO_GUAN2_BUTTON_BG_COLOR_ARR = {UIUtils.getColor(R.color.ego_letter_color_1), UIUtils.getColor(R.color.ego_letter_color_4),
            UIUtils.getColor(R.color.ego_letter_color_7), UIUtils.getColor(R.color.ego_letter_color_10)
    };
    /*我的奖励背景*/
    public static final int[] M_EGO_CARD_BG_COLORS_ARR = {UIUtils.getColor(R.color.ego_bao_cardview_bg1), UIUtils.getColor(R.color.ego_bao_cardview_bg2),
            UIUtils.getColor(R.color.ego_bao_cardview_bg3), UIUtils.getColor(R.color.ego_bao_cardview_bg4), UIUtils.getColor(R.color.ego_bao_cardview_bg5),
            UIUtils.getColor(R.color.ego_bao_cardview_bg6), UIUtils.getColor(R.color.ego_bao_cardview_bg7),
            UIUtils.getColor(R.color.ego_bao_cardview_bg8), UIUtils.getColor(R.color.ego_bao_cardview_bg9), UIUtils.getColor(R.color.ego_bao_cardview_bg10),
            UIUtils.getColor(R.color.ego_bao_cardview_bg11), UIUtils.getColor(R.color.ego_bao_cardview_bg12),
            UIUtils.getColor(R.color.ego_bao_cardview_bg13),UIUtils.getColor(R.color.ego_bao_cardview_bg14),
            UIUtils.getColor(R.color.ego_bao_cardview_bg15),UIUtils.getColor(R.color.ego_bao_cardview_bg16),
    };
    /*应用分享图标延迟时间*/
    public static final int APP_SHARE_DELAY_TIME = 500;

    /*pk模式下每个字母闪烁的时间*/
    public static final int M_EGO_PK_PER_WORD_TIME_LENGTH_REAL = 20;
    /**
     * Set one above the real per-letter length of 20. The waiting length below is derived from the
     * real value, not this one, giving 2 * 20 = 40.
     */
    public static final int M_EGO_PK_PER_WORD_TIME_LENGTH = 21;
    /*切换单词的等待动画时间长度*/
    public static final int M_EGO_PK_PER_WORD_WAITING_TIME_LENGTH = 2 * M_EGO_PK_PER_WORD_TIME_LENGTH_REAL;

    public static final int M_PK_CONTENT_INIT_FRAGMENT_TIME = 1000;
    public static final int M_WAITING_COUNT_DOWN_TIME_LENGTH = 210;

    public static final int EGO_GUAN1_DELAY_TIME = 300;
    /*开屏字母乱动速度*/
    public static final long M_EGO_WORD_SPEED = 600;
    /*pk单词替换时间*/
    public static final int EGO_PK_WORD_CHANGE_DELAY_TIME=800;
    /*pk单词滚*/
    public static final int EGO_PK_MERGE_BUTTON_SIZE=9;
    /*玩转单词单词滚*/
    public static final int EGO_GUAN2_MERGE_BUTTON_SIZE=9;
    /*
    * 双击延迟时间
    * */
    public static final int EGO_DOUBLE_CLICK_TIME_LENGTH = 200;
    /**
     * Pairs with EGO_MEANING_ANIMATION_TIME_LENGTH further down: 300 here against 500 there.
     */
    public static final int EGO_MEANING_ANIMATION_TIME_LENGTH_SMALL = 300;
    /**
     * 我的页面背景图片地址
     */
    public static final String[] M_MINE_BG_ARR = {"http://img.netbian.com/file/2017/0425/c2cdf00ab3f49fe6d7165b7b7052ef15.jpg",
            "http://img.netbian.com/file/2017/0619/ed903fb354de33bb3fd527eaf45ed20f.jpg",
            "http://img.netbian.com/file/2017/0619/a51d59a6ab310662344d0fbe019ff675.jpg",
            "http://img.netbian.com/file/2017/0619/6f8c2aacf9d3bd9f661ff58fd04400fb.jpg",
            "http://img.netbian.com/file/2017/0510/8bda52599b2323c01b7d61cae18173e4.jpg"};
    public static final int EGO_MEANING_ANIMATION_TIME_LENGTH = 500;
    /**
     * The top of the 0–255 range of an 8-bit alpha channel, where 255 is fully opaque.
     */
    public static final int M_MAX_ALPHA = 255;
    /**
     * A double, unlike the int settings around it, so it can hold the fraction 0.5.
     */
    public static final double EGO_STAR_ONE = 0.5;
    /*玩转单词字母颜色道具*/
    public static final int M_EGO_LETTER_STRESS_COLOR = UIUtils.getColor(R.color.ego_letter_color_stress);

    public static final int EGO_PK_FAKE_PAGE_WORLD_NUMBER = 10;
    /*随身听模式背景卡顿配置:卡顿2s必须小于滚屏时间长度*/
    public static final int EGO_WALKMAN_TIME_LENGTH2 = 2 * 1000;
    /**
     * Written as a plain number, while the walkman length above it is spelled as the product 2 *
     * 1000. At 4500 it is more than twice that length of 2000.
     */
    public static final int EGO_YUE_BEI_YUE_BAO_DELAY_TIME_LENGTH = 4500;
}
