package com.zenlezo.album.utils;

import android.content.Context;

// SKELETON: to be written by its issue
public class ScreenUtils {
    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
}
