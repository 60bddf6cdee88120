/*
 * Shows a bundled HTML page and title chosen by the intent's type extra.
 */
package com.weltatra.jiepai;

import com.weltatra.jiepai.base.BaseActivity;
import com.weltatra.jiepai.databinding.ActivityWebBinding;

/**
 * 隐私政策（type 1）/ 用户协议（type 0）：显示 assets/web 里随应用附带的页面
 */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    @Override
    public void initView() {
        // Only 1 selects the privacy page. A missing extra defaults to 0, and any other value
        // shows the agreement page.
        boolean privacy = getIntent().getIntExtra("type", 0) == 1;
        mBinding.tvTitle.setText(privacy ? R.string.web_privacy_title : R.string.web_agreement_title);
        mBinding.webView.loadUrl(privacy ? "file:///android_asset/web/privacy.html"
                : "file:///android_asset/web/agreement.html");
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
    }
}
