/*
 * Collects options through chained setters on a new instance for each with() call, and nothing
 * reaches the window until init() applies them all at once. init sets window colours and ORs
 * system UI flags into what the decor view already has, so flags from an earlier call stay set.
 * hasNavigationBar is a separate static check.
 */
package com.norrotia.app.wenwen.library.view.widget.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏设置：with(activity) 后链式设置，init() 应用到窗口。
 * transparentBar 让状态栏、导航栏透明且内容延伸到其下；statusBarDarkFont 让状态栏图标变深
 * （6.0 以下不支持深色图标，改为按 alpha 给状态栏颜色叠加黑色）；hideBar 隐藏指定的系统栏。
 */
public class ImmersionBar {

    private final Activity mActivity;
    private boolean mTransparent;
    private boolean mDarkFont;
    private float mDarkAlpha;
    private BarHide mBarHide;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentBar() {
        mTransparent = true;
        return this;
    }

    /**
     * @param alpha 不支持深色图标时状态栏叠加黑色的比例 0-1
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        mDarkFont = darkFont;
        mDarkAlpha = alpha;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    public void init() {
        // Below API 21 init does nothing, since the status bar colour calls and the bar background
        // flag need Lollipop.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Translucent status must be cleared and system bar backgrounds enabled, or the colours
        // set below are not drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (mTransparent) {
            // Lays content out under both the status and navigation bars, which are then made
            // transparent.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Scales rgb by 1-alpha and raises the opacity to at least alpha; alpha 0.2 turns
                // a transparent bar into black at alpha 51, and a red of 200 becomes 160.
                int c = window.getStatusBarColor();
                float keep = 1 - mDarkAlpha;
                window.setStatusBarColor(Color.argb(Math.max(Color.alpha(c), (int) (255 * mDarkAlpha)),
                        (int) (Color.red(c) * keep), (int) (Color.green(c) * keep), (int) (Color.blue(c) * keep)));
            }
        }
        if (mBarHide == BarHide.FLAG_HIDE_NAVIGATION_BAR) {
            // Hides the navigation bar with sticky immersive mode, keeping content laid out under
            // it.
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decor.setSystemUiVisibility(flags);
    }

    /**
     * 屏幕实际尺寸大于应用可用尺寸时，说明有虚拟导航栏占用了空间。
     */
    public static boolean hasNavigationBar(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return false;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // Both axes are compared so that a bar on the side in landscape also counts; below API 17
        // it returns false, since getRealMetrics is not available there.
        return real.heightPixels > usable.heightPixels || real.widthPixels > usable.widthPixels;
    }
}
