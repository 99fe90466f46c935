/*
 * Thin helpers that resolve resources, inflate views and read assets through the application
 * context. Two dialog pickers report the user's choice through a listener. The date picker
 * converts between yyyy-MM-dd text and the dialog's year, month and day. The city picker chains a
 * province list into a city list built from CityUtils data.
 */
package com.norrotia.app.wenwen.base.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.norrotia.app.wenwen.WenWenApplication;
import com.norrotia.app.wenwen.base.util.city.CityPickerViewInterface;
import com.norrotia.app.wenwen.base.util.city.CityUtils;
import com.norrotia.app.wenwen.base.util.city.DatePickerViewInterface;
import com.norrotia.app.wenwen.library.util.common.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 资源与界面常用方法，基于 Application 的 Context
 */
public class UIUtils {

    public static Context getContext() {
        return WenWenApplication.getContext();
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(getContext(), resId);
    }

    public static int getDimen(int resId) {
        return getContext().getResources().getDimensionPixelSize(resId);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    /**
     * 按资源类型与名称取资源 id，如 getId("id", "next1")；没有时为 0
     */
    public static int getId(String type, String name) {
        return getContext().getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    public static View inflate(int layoutId) {
        // Inflated with no parent, so the root's XML layout parameters are not applied until the
        // view is added somewhere.
        return View.inflate(getContext(), layoutId, null);
    }

    /**
     * 读取 assets 下的文件内容；读取失败返回 null
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole file is buffered before decoding, so a multibyte UTF-8 character split
            // across two 8192-byte reads still decodes correctly.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 日期选择，date 为 yyyy-MM-dd（为空时从今天开始），title 为空时不显示标题
     */
    public static void showDatePickerView(Activity activity, String date, String title, DatePickerViewInterface listener) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(DateUtil.DATE_PATTERN, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        if (!StringUtils.isEmpty(date)) {
            // An unparseable date throws ParseException to the caller before any dialog is shown.
            calendar.setTime(sdf.parse(date));
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
            Calendar selected = Calendar.getInstance();
            // clear() zeroes the time fields, so the reported Date is local midnight of the chosen
            // day rather than carrying the current time.
            selected.clear();
            selected.set(year, month, dayOfMonth);
            // Calendar months are zero-based in both directions, so month 2 from the dialog is
            // March and passes through without adjustment. The same formatter is handed to the
            // listener for formatting the result.
            listener.onTimeSelect(selected.getTime(), sdf);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (!StringUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /**
     * 先选省再选市（数据来自 CityUtils）；city 为当前的 "省 市"，用于预选省份。没有区县，area 为空串
     */
    public static void showCityPickerView(Activity activity, String city, CityPickerViewInterface listener) {
        CityUtils.CitysBean citysBean = CityUtils.getCitysBean();
        if (citysBean == null || citysBean.data == null) {
            // With no city data loaded, the method does nothing and the listener is never called.
            return;
        }
        List<CityUtils.CitysBean.ProvinceBean> provinces = citysBean.data;
        String[] provinceNames = new String[provinces.size()];
        // A value of -1 leaves no row preselected. If several province names are prefixes of the
        // text, the last match in list order wins.
        int checked = -1;
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames[i] = provinces.get(i).name;
            if (!StringUtils.isEmpty(city) && city.startsWith(provinceNames[i])) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择省份")
                .setSingleChoiceItems(provinceNames, checked, (dialog, which) -> {
                    // The province dialog is dismissed before the city dialog opens, so only one
                    // of them is on screen.
                    dialog.dismiss();
                    CityUtils.CitysBean.ProvinceBean province = provinces.get(which);
                    List<CityUtils.CitysBean.ProvinceBean.CityBean> cities = province.sub;
                    // A province without cities is reported at once with an empty city.
                    if (cities == null || cities.isEmpty()) {
                        listener.onOptionsSelect(province.name, "", "", null);
                        return;
                    }
                    String[] cityNames = new String[cities.size()];
                    for (int i = 0; i < cities.size(); i++) {
                        cityNames[i] = cities.get(i).name;
                    }
                    new AlertDialog.Builder(activity)
                            .setTitle(province.name)
                            .setItems(cityNames, (cityDialog, cityIndex) ->
                                    listener.onOptionsSelect(province.name, cityNames[cityIndex], "", null))
                            .show();
                })
                .show();
    }
}
