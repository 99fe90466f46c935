/*
 * Landscape adapter that differs from the base only by passing six columns.
 */
package com.norrotia.share.onekeyshare.themes.classic.land;

import com.norrotia.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 横屏平台列表：屏幕更宽，每行6格
 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

    public PlatformPageAdapterLand(PlatformPageLand page, ArrayList<Object> platformList) {
        // Six becomes the column count of the dialog's grid.
        super(page, platformList, 6);
    }

}
