/*
 * Shows the profile screen: cards and buttons that open the recordings, beats, feedback, web page
 * and album activities, plus counts of recordings and beats. initData gets the DAO from the
 * AppDatabase singleton, and initView caches the count text views. loadCounts then queries both
 * counts on a single background thread and posts the results to the UI thread. The counts are
 * reloaded in loadData, in onResume, and whenever the fragment is shown again after being hidden.
 * The executor is shut down in onDestroy.
 */
package com.weltatra.jiepai.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.zenlezo.album.activity.MyPictureActivity;
import com.weltatra.jiepai.FeedbackActivity;
import com.weltatra.jiepai.MyBeatsActivity;
import com.weltatra.jiepai.MyRecordingsActivity;
import com.weltatra.jiepai.WebActivity;
import com.weltatra.jiepai.base.BaseFragment;
import com.weltatra.jiepai.database.AppDatabase;
import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.databinding.FragmentProfileBinding;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProfileFragment extends BaseFragment<FragmentProfileBinding> {

    private TextView tvRecordingsCount;
    private TextView tvBeatsCount;
    private TextView tvUserId;
    private TextView tvUsername;
    private AppDatabase appDatabase;
    private BeatSettingDao beatSettingDao;
    /**
     * A single thread runs the queries one at a time in the order they were submitted, so
     * refreshes requested close together queue up instead of overlapping.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 初始化数据库
        if (getContext() != null) {
            appDatabase = AppDatabase.getInstance(getContext());
            beatSettingDao = appDatabase.beatSettingDao();
        }
    }

    @Override
    public void initListener() {
        // 我的录音点击事件
        mBinding.cardMyRecordings.setOnClickListener(v -> {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), MyRecordingsActivity.class);
                startActivity(intent);
            }
        });

        // 我的节拍点击事件
        mBinding.cardMyBeats.setOnClickListener(v -> {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), MyBeatsActivity.class);
                startActivity(intent);
            }
        });

        // 去听演奏录音按钮
        mBinding.btnGoListenRecordings.setOnClickListener(v -> {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), MyRecordingsActivity.class);
                startActivity(intent);
            }
        });

        // 去听演奏所有节拍按钮
        mBinding.btnGoListenBeats.setOnClickListener(v -> {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), MyBeatsActivity.class);
                startActivity(intent);
            }
        });

        // 问题反馈
        mBinding.itemFeedback.setOnClickListener(v -> {
            if (getContext() != null) {
                Intent intent = new Intent(getContext(), FeedbackActivity.class);
                startActivity(intent);
            }
        });

        // 检查更新
        mBinding.itemCheckUpdate.setOnClickListener(v -> {
            // 直接提示已是最新版本
            Toast.makeText(getContext(), "已是最新版本", Toast.LENGTH_SHORT).show();
        });

        // 隐私政策
        mBinding.itemPrivacy.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), WebActivity.class);
            // The same WebActivity serves both pages and is told which one by the "type" extra: 1
            // here for the privacy policy, 0 below for the user agreement.
            i.putExtra("type", 1);
            startActivity(i);
        });

        // 用户协议
        mBinding.itemUserAgreement.setOnClickListener(v -> {
            Intent i = new Intent(getActivity(), WebActivity.class);
            i.putExtra("type", 0);
            startActivity(i);
        });

        mBinding.tvAlbum.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MyPictureActivity.class));
        });
    }

    @Override
    public FrameLayout getNativeView() {
        return mBinding.adContainer;
    }

    @Override
    public void initView() {
        // 初始化视图引用
        tvRecordingsCount = mBinding.tvRecordingsCount;
        tvBeatsCount = mBinding.tvBeatsCount;
        tvUserId = mBinding.tvUserId;
        tvUsername = mBinding.tvUsername;
    }

    @Override
    public void loadData() {
        loadCounts();
    }

    /**
     * 加载录音和节拍数量
     * 在子线程中执行数据库操作
     */
    private void loadCounts() {
        // Guards against initData having found no context.
        if (beatSettingDao == null) {
            return;
        }

        executorService.execute(() -> {
            try {
                // Both counts are read in the same background task before one UI update, so the
                // two texts change together.
                int recordingsCount = beatSettingDao.getRecordingsCount();
                int beatsCount = beatSettingDao.getBeatsCount();

                // 在主线程更新UI
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        // 更新录音数量
                        tvRecordingsCount.setText(recordingsCount + "个");
                        // 更新节拍数量
                        tvBeatsCount.setText(beatsCount + "个");
                    });
                }
            } catch (Exception e) {
                // Any failure is only logged, and both texts keep their previous values.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResume() {
        // Together with onHiddenChanged, this refreshes the counts after returning from another
        // activity as well as after a show or hide switch between fragments.
        super.onResume();
        // 每次显示页面时刷新数据
        loadCounts();
    }

    /**
     * 打开URL
     */
    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(getContext(), "无法打开链接", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the executor from taking new tasks; a query already queued still runs, and its
        // result is dropped if there is no activity.
        executorService.shutdown();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Fragment显示时刷新数据
            loadCounts();
        }
    }
}
