// Stand-in for the MagicWindow deep-link SDK (not served here): there is no link service to reach,
// so initialising does nothing.
package cn.magicwindow;

public class MagicWindowSDK {
    public static void initSDK(MWConfiguration configuration) {
    }
}
