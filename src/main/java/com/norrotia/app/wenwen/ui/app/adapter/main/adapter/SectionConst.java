/*
 * Handles taps on home-page sections and holds the string codes for header-image positions,
 * template types and data types. handleClickEvent turns an ActionBean into a router URL. It builds
 * a query from the bean's params, then opens either a native route or the H5 route with the target
 * URL encoded. Two native targets, NOTE_MAIN and MAIN_INDEX, go to the login route instead while
 * Api.isLogin() is false.
 */
package com.norrotia.app.wenwen.ui.app.adapter.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.github.mzule.activityrouter.router.Routers;
import com.norrotia.app.wenwen.api.Api;
import com.norrotia.app.wenwen.api.ROUTER_CODE;
import com.norrotia.app.wenwen.data.entity.main.ActionBean;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.util.Map;
import java.util.Set;

/**
 * @Description: 首页公共变量
 */
public class SectionConst {

    public static void handleClickEvent(Context mContext, ActionBean actionBean) {
        if (actionBean != null) {
            // Does nothing for a null bean or for a non-Activity context, such as the application
            // context.
            if (mContext instanceof Activity) {
                // The leading pair lets every later pair be appended with "&" without checking
                // whether it is the first. For example, param {id=5} gives "?1=1&id=5".
                String paras = "?1=1";
                if (actionBean.param != null) {
                    Set<Map.Entry<String, String>> entrySet = actionBean.param.entrySet();
                    for (Map.Entry<String, String> m : entrySet) {
                        // Keys and values are appended as is, without URL encoding, in the map's
                        // iteration order.
                        paras += "&" + m.getKey() + "=" + m.getValue();
                    }
                }
                // The type match ignores case. A type that is neither native nor H5 opens nothing.
                if (StringUtils.equalsIgnoreCase(ROUTER_CODE.ACTION_TYPE.NATIVE.code, actionBean.type)) {
                    if (!Api.isLogin() && (StringUtils.equals(actionBean.value, ROUTER_CODE.NOTE_MAIN.code) || StringUtils.equals(actionBean.value, ROUTER_CODE.MAIN_INDEX.code))) {
                        // routerFrom=link is added next to the bean's params, so the login route
                        // receives them too.
                        paras += "&routerFrom=link";
                        Routers.open(mContext, ROUTER_CODE.APP_LOGIN.code + paras);
                    } else {
                        Routers.open(mContext, actionBean.value + paras);
                    }
                } else if (StringUtils.equalsIgnoreCase(ROUTER_CODE.ACTION_TYPE.H5.code, actionBean.type)) {
                    // Uri.encode escapes the target URL so that its own ? and & characters do not
                    // split the router query.
                    paras += "&url=" + Uri.encode(actionBean.value);
                    Routers.open(mContext, ROUTER_CODE.ACTION_TYPE.H5 + paras);
                }
            }
        }
    }


    public enum HEADER_IMG_POSITION {

        RIGHT("right", "居右"),

        LEFT("left", "居左"),

        CENTER("center", "居中");

        /**
         * code is the short key, and name is a Chinese label.
         */
        HEADER_IMG_POSITION(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String code;
        public String name;
    }


    public static enum TEMPLATE_TYPE {
        /**
         * 轮播模板
         */
        BANNER("Banner", "轮播模板"),
        /**
         * 功能图标模板
         */
        ICON("Icon", "功能图标模板"),
        /**
         * 竖向数据模板
         */
        VERTICAL("A_A_A", "竖排数据模板"),
        /**
         * 横向数据模板
         */
        HORIZON("BBB", "横向数据模板"),

        /**
         * 一竖两横模板
         */
        LARGE_SMALL("AB_B", "一竖两横模板"),

        /**
         * 两列多行模板
         */
        TWO_COLUMN("BB_BB", "两列多行模板"),

        /**
         * 轮播与卡片模板
         */
        BANNER_CARD("B_C", "轮播与卡片模板"),

        /**
         * 单行模板
         */
        MAJOR("B_B_B", "单行模板");

        /**
         * code is the template key, for example "A_A_A" for VERTICAL, and name is a Chinese label.
         */
        public String code;
        public String name;

        TEMPLATE_TYPE(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public static enum DATA_TYPE {
        /**
         * 链接区块
         */
        LINK("link", "链接区块"),

        /**
         * 卡片数据
         */
        BANNER_CARD("card", "卡片数据"),

        /**
         * 课程数据
         */
        COURSE("course", "课程数据"),

        /**
         * 机构数据
         */
        SCHOOL("school", "机构数据");

        /**
         * code is the data-type key, such as "course", and name is its Chinese label.
         */
        public String code;
        public String name;

        DATA_TYPE(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

}
