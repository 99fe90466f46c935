/*
 * Landscape variant of the platform page. It requests landscape orientation before the base page
 * runs its own creation, and supplies a landscape adapter for the platform list.
 */
package com.norrotia.share.onekeyshare.themes.classic.land;

import com.norrotia.share.onekeyshare.OnekeyShareThemeImpl;
import com.norrotia.share.onekeyshare.themes.classic.PlatformPage;
import com.norrotia.share.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

public class PlatformPageLand extends PlatformPage {

    public PlatformPageLand(OnekeyShareThemeImpl impl) {
        super(impl);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the orientation is requested before the base setup.
        requestLandscapeOrientation();

        super.onCreate();
    }

    protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
        return new PlatformPageAdapterLand(this, platformList);
    }

}
