// Stand-in for ActivityRouter 1.2.x (not served here): told by Routers.open when a url has no route
// or its activity could not be started.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.net.Uri;

public interface RouterCallback {
    void notFound(Context context, Uri uri);

    void error(Context context, Uri uri, Throwable e);
}
