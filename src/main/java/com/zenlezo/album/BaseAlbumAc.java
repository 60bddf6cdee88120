/*
 * Base for data-bound album screens: after the parent binds the layout and runs initView and
 * initData, it applies the StatusBarHelper settings and light status-bar mode.
 */
package com.zenlezo.album;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.zenlezo.album.utils.StatusBarHelper;

public abstract class BaseAlbumAc<DB extends ViewDataBinding> extends BaseAlbumActivity<DB> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.of(this).apply();
        StatusBarHelper.setLightStatusBar(this);
        StatusBarHelper.setLightStatusBarMode(true, this);
    }
}
