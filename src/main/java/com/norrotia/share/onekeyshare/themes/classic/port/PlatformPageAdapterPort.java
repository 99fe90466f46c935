/*
 * Portrait adapter that differs from the base only by passing four columns.
 */
package com.norrotia.share.onekeyshare.themes.classic.port;

import com.norrotia.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 竖屏平台列表：每行4格
 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

    public PlatformPageAdapterPort(PlatformPagePort page, ArrayList<Object> platformList) {
        // Four becomes the column count of the dialog's grid.
        super(page, platformList, 4);
    }

}
