/*
 * Stand-in for the ad service's DataManager (com.sztle.admodule), which is not served by any registry.
 * It shows no ad: a call with a callback lets the action go on at once by calling onEnd().
 */
package com.sztle.admodule.activity;

import android.app.Activity;

import com.sztle.admodule.apiprocessor.listener.IOutDataCallback;

public class DataManager {

    public static void processName(Activity activity, String name) {
    }

    public static void processName(Activity activity, String name, IOutDataCallback callback) {
        if (callback != null) {
            callback.onEnd();
        }
    }
}
