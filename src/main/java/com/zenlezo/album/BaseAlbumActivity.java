/*
 * Base for data-bound album screens. onCreate stores the activity, binds the subclass layout
 * through DataBindingUtil and keeps the binding, then runs initView and then initData; onDestroy
 * unbinds it. Each of the three nested Runnable classes holds an activity reference. When run,
 * each calls a static helper that forwards to the matching instance method on that activity, so a
 * Handler or executor can run the call later. Each Runnable keeps its activity strongly reachable
 * until the Runnable itself is released.
 */
package com.zenlezo.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseAlbumActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Set to this in onCreate and null before it.
     */
    public Context activity;
    /**
     * Holds the binding returned by bindContentView; null until onCreate reaches that step.
     */
    public ViewDataBinding binding;

    /**
     * @return 返回的是布局文件对应的资源id
     */
    public abstract int getLayoutResId();

    /**
     * 初始化视图
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 仅检查页面是否仍然有效, 当前不做其他处理
     *
     * @param msg 字符串
     */
    public final void showMessageIfActive(String msg) {
        if (isFinishing() || isDestroyed()) return;
    }

    /**
     * 在initView之前调用_绑定contentView为ViewDataBinding
     *
     * @param layoutResId 布局Id
     * @return ViewDataBinding
     */
    public ViewDataBinding bindContentView(int layoutResId) {
        // DataBindingUtil.setContentView inflates the layout, sets it as the content view and
        // returns its generated binding. An override must still set the content view, because
        // initView runs right after it.
        return DataBindingUtil.setContentView(this, layoutResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // Binding comes before initView and initData, so both see a non-null binding.
        binding = bindContentView(getLayoutResId());
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding stays null if onCreate never reached the assignment, so it is checked before
        // unbinding.
        if (binding != null) binding.unbind();
    }

    /**
     * 页面跳转
     *
     * @param cls 目标Activity
     */
    public void startActivity(Class<? extends Activity> cls) {
        // Builds an explicit Intent from this activity to cls and starts it.
        startActivity(new Intent(this, cls));
    }

    public final void onAlbumReady() {
    }

    public final void onAlbumDestroyed() {
    }

    /**
     * Static entry points let the Runnables below call these instance methods on a given
     * activity.
     */
    public static void invokeAlbumReady(BaseAlbumActivity activity) {
        activity.onAlbumReady();
    }

    public static void invokeAlbumDestroyed(BaseAlbumActivity activity) {
        activity.onAlbumDestroyed();
    }

    public static void showMessage(BaseAlbumActivity activity, String msg) {
        activity.showMessageIfActive(msg);
    }

    /**
     * run passes the stored activity and message to showMessage, which returns early if the
     * activity is finishing or destroyed.
     */
    static class ShowMessageRunnable implements Runnable {
        final BaseAlbumActivity activity;

        final String msg;

        public ShowMessageRunnable(BaseAlbumActivity activity, String msg) {
            this.activity = activity;
            this.msg = msg;
        }

        public void run() {
            BaseAlbumActivity.showMessage(this.activity, this.msg);
        }
    }

    static class AlbumReadyRunnable implements Runnable {
        final BaseAlbumActivity activity;

        public AlbumReadyRunnable(BaseAlbumActivity activity) {
            this.activity = activity;
        }

        public void run() {
            BaseAlbumActivity.invokeAlbumReady(this.activity);
        }
    }

    static class AlbumDestroyedRunnable implements Runnable {
        final BaseAlbumActivity activity;

        public AlbumDestroyedRunnable(BaseAlbumActivity activity) {
            this.activity = activity;
        }

        public void run() {
            BaseAlbumActivity.invokeAlbumDestroyed(this.activity);
        }
    }
}
