/*
 * Static detail screen whose content comes from its layout; its only behaviour is the back button
 * closing it.
 */
package com.weltatra.jiepai;

import com.weltatra.jiepai.base.BaseActivity;
import com.weltatra.jiepai.databinding.ActivityYueliDetailsBinding;

/**
 * 乐理详情：音符时值、拍号、速度（文字在 res/values/theory.xml）
 */
public class YueliDetailsActivity extends BaseActivity<ActivityYueliDetailsBinding> {

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
}
