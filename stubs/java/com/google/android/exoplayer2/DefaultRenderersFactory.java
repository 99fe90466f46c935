// Stand-in for ExoPlayer r2.5-2.7 (not served here): the renderers of a SimpleExoPlayer; the stand-in player renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;

    /** drmSessionManager is always null here. */
    public DefaultRenderersFactory(Context context, Object drmSessionManager, int extensionRendererMode) {
    }
}
