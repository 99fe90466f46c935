// Stand-in for the TinkerPatch SDK (not served here): the app is not started through a Tinker loader
// application here, so there is no ApplicationLike to hand out.
package com.tinkerpatch.sdk.loader;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerPatchApplicationLike {
    public static ApplicationLike getTinkerPatchApplicationLike() {
        return null;
    }
}
