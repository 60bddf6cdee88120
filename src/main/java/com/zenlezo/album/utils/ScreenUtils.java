/*
 * Reads the default display's width in pixels through WindowManager. The value follows the current
 * orientation, so it differs between portrait and landscape.
 */
package com.zenlezo.album.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    /**
     * @return 屏幕宽度, 单位 px
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
