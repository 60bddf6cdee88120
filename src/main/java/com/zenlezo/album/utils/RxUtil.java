package com.zenlezo.album.utils;

import io.reactivex.rxjava3.core.ObservableEmitter;

// SKELETON: to be written by its issue
public class RxUtil {
    public interface RxTask {
        void emit(ObservableEmitter emitter);
        void accept(Object o);
    }
    public static void subscribeWithoutLifecycle(RxTask task) {}
}
