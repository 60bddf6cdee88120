/*
 * Runs a task's emit on an RxJava io thread and hands each emitted value to its accept on the
 * Android main thread. The returned Disposable is dropped, so a started task cannot be cancelled.
 */
package com.zenlezo.album.utils;

import android.util.Log;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 异步任务工具: emit 在 io 线程执行, accept 在主线程接收 emit 发出的每个值.
 */
public class RxUtil {

    public interface RxTask {
        /** 在子线程执行, 通过 emitter.onNext 发出结果 */
        void emit(ObservableEmitter emitter);

        /** 在主线程接收结果 */
        void accept(Object o);
    }

    /**
     * 不绑定页面生命周期的订阅: 页面关闭后任务仍会执行完.
     */
    public static void subscribeWithoutLifecycle(RxTask task) {
        // If emit throws or calls emitter.onError, the stream ends; accept then receives nothing
        // further, and the error is only written to the log.
        Observable.create((ObservableOnSubscribe<Object>) task::emit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(task::accept, throwable -> Log.e("RxUtil", "task failed", throwable));
    }
}
