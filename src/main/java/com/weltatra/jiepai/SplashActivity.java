/*
 * Shows the splash layout for one second, then opens the main screen and closes itself.
 */
package com.weltatra.jiepai;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.weltatra.jiepai.base.BaseActivity;
import com.weltatra.jiepai.databinding.ActivitySplashBinding;

/**
 * 启动页：停留片刻后进入主页面
 */
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private static final long SPLASH_DELAY_MS = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initView() {
        handler.postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, SPLASH_DELAY_MS);
    }

    @Override
    public void onDestroy() {
        // Clearing pending callbacks stops a late MainActivity launch if the splash closes before
        // the delay ends.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
