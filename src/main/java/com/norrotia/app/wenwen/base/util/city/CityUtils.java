/*
 * Loads the city list in the background: the static initializer starts a thread that reads
 * citys.json through UIUtils and parses it with GsonUtil into a CitysBean. The thread then
 * publishes the result in a volatile field. getCitysBean() returns that field at once, without
 * waiting for the load.
 */
package com.norrotia.app.wenwen.base.util.city;

import com.norrotia.app.wenwen.base.util.UIUtils;
import com.norrotia.app.wenwen.library.util.common.GsonUtil;

import java.util.List;

/**
 * 城市类型辅助类
 */
public class CityUtils {
    private static final String CITY_JSON_PATH = "citys.json";
    /**
     * Written by the loader thread and published through a volatile field. It stays null until parsing
     * finishes, or if parsing fails.
     */
    private static volatile CitysBean citysBean;

    /**
     * Pairs a numeric code with a description, 0 for province and 1 for city; the setters change
     * these shared constants for every user.
     */
    public enum CityEnum {
        CITY_ENUM_PROVINCE(0, "获取省"), CITY_ENUM_CITY(1, "获取市");

        CityEnum(int code, String describe) {
            this.code = code;
            this.describe = describe;
        }

        private int code;
        private String describe;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }

    /**
     * Each call starts a new thread, and a thread that finds the data already published does
     * nothing.
     */
    public static void initCitys() {
        CityThread cityThread = new CityThread();
        cityThread.start();
    }
    private static class CityThread extends Thread {
        @Override
        public void run() {
            if (citysBean == null) {
                citysBean = GsonUtil.getBean(UIUtils.getJson(UIUtils.getContext(), CITY_JSON_PATH), CitysBean.class);
            }
        }
    }

    static {
        // Runs when the class is first initialised, so the first use of CityUtils starts the load.
        initCitys();
    }

    public static CitysBean getCitysBean() {
        return citysBean;
    }

    /**
     * Shape of the parsed data: a list of provinces, each with a name, a type and a sub list of
     * cities that carry only a name.
     */
    public static class CitysBean {
        public List<ProvinceBean> data;

        public static class ProvinceBean {

            public static class CityBean {

                public String name;
            }

            public String name;
            public int type;
            public List<CityBean> sub;
        }

        @Override
        public String toString() {
            return "CitysBean{" +
                    "data=" + data +
                    '}';
        }
    }

}
