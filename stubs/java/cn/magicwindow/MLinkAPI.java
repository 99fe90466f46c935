// Stand-in for the MagicWindow deep-link SDK (not served here): link routing. No link ever arrives
// through the service here: registered routes are never called, the deferred route finds nothing
// and no link parameter is known.
package cn.magicwindow;

import cn.magicwindow.mlink.MLinkCallback;

public class MLinkAPI {
    public void registerWithAnnotation(Object target) {
    }

    public void register(String key, MLinkCallback callback) {
    }

    public void registerDefault(MLinkCallback callback) {
    }

    public void deferredRouter() {
    }

    public String getParam(String key) {
        return null;
    }
}
