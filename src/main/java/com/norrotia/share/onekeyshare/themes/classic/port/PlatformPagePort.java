/*
 * Portrait variant of the platform page. It requests portrait orientation before the base page
 * runs its own creation, and supplies a portrait adapter for the platform list.
 */
package com.norrotia.share.onekeyshare.themes.classic.port;

import com.norrotia.share.onekeyshare.OnekeyShareThemeImpl;
import com.norrotia.share.onekeyshare.themes.classic.PlatformPage;
import com.norrotia.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPagePort extends PlatformPage {

    public PlatformPagePort(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the orientation is requested before the base setup.
        requestPortraitOrientation();

        super.onCreate();
    }

    protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
        return new PlatformPageAdapterPort(this, platformList);
    }

}
