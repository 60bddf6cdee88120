/*
 * Stand-in for the ad service's callback (com.sztle.admodule): onEnd() means the ad step is over.
 */
package com.sztle.admodule.apiprocessor.listener;

public interface IOutDataCallback {

    void onEnd();
}
