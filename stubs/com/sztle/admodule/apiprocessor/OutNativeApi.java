/*
 * Stand-in for the ad service's native ad API (com.sztle.admodule): shows no ad, the container stays empty.
 */
package com.sztle.admodule.apiprocessor;

import android.app.Activity;
import android.view.ViewGroup;

public class OutNativeApi {

    public static void showNativeAd(Activity activity, ViewGroup container, String name) {
    }
}
