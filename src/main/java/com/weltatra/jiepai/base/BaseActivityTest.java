/*
 * Concrete subclass bound to ActivityMainBinding whose three hooks only evaluate
 * System.out.getClass().
 */
package com.weltatra.jiepai.base;

import com.weltatra.jiepai.databinding.ActivityMainBinding;

public class BaseActivityTest extends BaseActivity<ActivityMainBinding> {

    @Override
    public void initView() {
        if (mBinding != null)
            System.out.getClass();
    }

    @Override
    public void initListener() {
        System.out.getClass();
    }

    @Override
    public void loadData() {
        System.out.getClass();
    }
}
