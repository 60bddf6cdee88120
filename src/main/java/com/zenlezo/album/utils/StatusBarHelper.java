/*
 * Makes an activity's status bar opaque white and can switch its icons to the dark style. apply
 * works on an instance obtained from of(activity). The light-bar methods are static and change the
 * decor view's system UI flags.
 */
package com.zenlezo.album.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具: of(activity).apply() 把状态栏涂成页面的白色, setLightStatusBar 让状态栏图标变深色.
 */
public class StatusBarHelper {

    private final Activity activity;

    private StatusBarHelper(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarHelper of(Activity activity) {
        return new StatusBarHelper(activity);
    }

    /**
     * 状态栏不再半透明, 由窗口绘制为白色背景
     */
    public void apply() {
        Window window = activity.getWindow();
        // The translucent flag has to be cleared and bar-background drawing enabled; otherwise the
        // window ignores setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
    }

    /**
     * 亮色状态栏(深色图标)
     */
    public static void setLightStatusBar(Activity activity) {
        setLightStatusBarMode(true, activity);
    }

    /**
     * @param light true 深色图标, false 浅色图标
     */
    public static void setLightStatusBarMode(boolean light, Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Read-modify-write keeps every other system UI flag, so only the light-status-bar bit is
        // set or cleared.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
