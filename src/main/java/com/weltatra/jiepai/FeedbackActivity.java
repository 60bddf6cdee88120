/*
 * Feedback screen: it rejects blank input, and otherwise shows a thank-you toast and closes. This
 * code does not store or send the entered text anywhere.
 */
package com.weltatra.jiepai;

import android.widget.Toast;

import com.weltatra.jiepai.base.BaseActivity;
import com.weltatra.jiepai.databinding.ActivityFeedbackBinding;

/**
 * 问题反馈：没有服务器，内容不发送，只提示感谢后关闭
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.btSubmit.setOnClickListener(v -> {
            // Text made only of spaces counts as empty because trim runs first. The screen stays
            // open so the user can keep typing.
            if (mBinding.etContent.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this, R.string.feedback_thanks, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
