package com.zenlezo.album.utils;

import android.app.Activity;

// SKELETON: to be written by its issue
public class StatusBarHelper {
    public static StatusBarHelper of(Activity activity) { return new StatusBarHelper(); }
    public void apply() {}
    public static void setLightStatusBar(Activity activity) {}
    public static void setLightStatusBarMode(boolean light, Activity activity) {}
}
