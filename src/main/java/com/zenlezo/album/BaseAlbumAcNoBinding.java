/*
 * Base for album screens that inflate their layout without data binding. onCreate hides any action
 * bar, sets the subclass layout and styles the status bar, then calls initView and then initData.
 */
package com.zenlezo.album;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlezo.album.utils.StatusBarHelper;

public abstract class BaseAlbumAcNoBinding extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(getLayoutResId());
        StatusBarHelper.of(this).apply();
        StatusBarHelper.setLightStatusBar(this);
        StatusBarHelper.setLightStatusBarMode(true, this);
        // Views exist only after setContentView, so initView must stay after it.
        initView();
        initData();
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData();
}
