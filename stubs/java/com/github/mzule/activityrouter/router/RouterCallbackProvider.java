// Stand-in for ActivityRouter 1.2.x (not served here): the Application implements it to give Routers
// its callback.
package com.github.mzule.activityrouter.router;

public interface RouterCallbackProvider {
    RouterCallback provideRouterCallback();
}
