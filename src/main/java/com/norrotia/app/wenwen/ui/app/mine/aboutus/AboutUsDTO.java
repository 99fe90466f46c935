/*
 * Builds the text lines of the about-us screen from fixed contact values. The site, the app name,
 * the QQ number and the phone number become clickable regions that open a browser, copy the value
 * or dial. Two static helpers, unrelated to the spans, read the version name and the Wi-Fi MAC
 * address, and each falls back to an empty string.
 */
package com.norrotia.app.wenwen.ui.app.mine.aboutus;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.norrotia.app.wenwen.R;
import com.norrotia.app.wenwen.base.util.ToastUtil;

import java.net.NetworkInterface;
import java.net.SocketException;

/**
 * 关于我们页面的数据。每项文字都带标签，可点击的部分用ClickableSpan标出
 */
public class AboutUsDTO {

    /**
     * 与AboutUsActivity.onRequestPermissionsResult中的请求码和号码一致
     */
    private static final int REQUEST_CODE_CALL_PHONE = 10001;
    /**
     * Used both as shown text and, after a tel: prefix, as the dialed number, so the two always
     * match.
     */
    private static final String PHONE = "400-0000-000";

    private String url = "https://platform.example";
    private String qq = "100000000";
    private String email = "service@platform.example";
    private String company = "platform.example";

    /**
     * 官网，点击用浏览器打开
     */
    public CharSequence getUrl(final Context context) {
        return link("官网：", url, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Wraps url in an ACTION_VIEW intent, so the system picks the app that handles the
                // link when it is tapped.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    /**
     * 微信公众号（应用名称），点击复制
     */
    public CharSequence getWeiXin(final Context context) {
        // Read from resources at call time, so the shown and copied text follow the current
        // app_name.
        final String weiXin = context.getString(R.string.app_name);
        return link("微信公众号：", weiXin, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                copy(context, weiXin);
            }
        });
    }

    /**
     * 客服QQ（点击复制）和客服电话（点击拨打，没有CALL_PHONE权限时先申请，结果由activity处理）
     */
    public CharSequence getQQ(final Context context, final Activity activity) {
        String qqLabel = "客服QQ：";
        String phoneLabel = "\n客服电话：";
        SpannableString text = new SpannableString(qqLabel + qq + phoneLabel + PHONE);
        // qqLabel has 5 characters, so with the 9-character qq the QQ span covers indexes 5 to 14.
        int qqStart = qqLabel.length();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                copy(context, qq);
            }
        }, qqStart, qqStart + qq.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Skips the label, qq and the 6-character phoneLabel, newline included: 5 + 9 + 6 gives
        // 20, so the 12-character PHONE spans 20 to 32.
        int phoneStart = qqStart + qq.length() + phoneLabel.length();
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Permission is checked on every tap, not when the text is built, so a grant made
                // later takes effect on the next tap.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PHONE)));
                } else {
                    // No call is placed in this branch; only the permission request goes out,
                    // through activity.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
                }
            }
        }, phoneStart, phoneStart + PHONE.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public String getEmail() {
        return "邮箱：" + email;
    }

    public String getCompany() {
        return "© " + company;
    }

    /**
     * 应用的版本名称，取不到时为空串
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备WiFi网卡的MAC地址，先读wlan0，读不到时用WifiManager，都没有时为空串
     */
    public static String getDevMacAddr(Context context) {
        try {
            // getByName returns null when no interface has that name, and the next line maps that
            // to a null address.
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] addr = wlan == null ? null : wlan.getHardwareAddress();
            if (addr != null && addr.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : addr) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    // %02x prints a byte as two lowercase hex digits and treats negatives as
                    // unsigned, so bytes 0x02, 0x00 and (byte) 0xAB give 02:00:ab.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (SocketException e) {
            // 读不到时改用WifiManager
        }
        // Reached when wlan0 is absent, has no address or throws; any null step below yields an
        // empty string.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        String mac = info == null ? null : info.getMacAddress();
        return mac == null ? "" : mac;
    }

    private static SpannableString link(String label, String value, ClickableSpan span) {
        SpannableString text = new SpannableString(label + value);
        // Only the value is clickable: with a 3-character label the span starts at index 3 and
        // runs to the end.
        text.setSpan(span, label.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static void copy(Context context, String value) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The value serves as both the clip label and its text; the toast then shows what was
        // copied.
        cm.setPrimaryClip(ClipData.newPlainText(value, value));
        ToastUtil.show("已复制：" + value);
    }
}
