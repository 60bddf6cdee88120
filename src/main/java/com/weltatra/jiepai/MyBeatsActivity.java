/*
 * Lists saved beats using the shared list adapter. Database reads and deletes run in order on one
 * background thread, and each is followed by a list refresh posted to the main thread. Playing a
 * beat sends its id to MainActivity and closes this screen. Deleting removes the row and then
 * reloads the whole list.
 */
package com.weltatra.jiepai;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weltatra.jiepai.adapter.RecordOrBeatAdapter;
import com.weltatra.jiepai.base.BaseActivity;
import com.weltatra.jiepai.database.AppDatabase;
import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;
import com.weltatra.jiepai.databinding.ActivityRecordOrBeatListBinding;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 我的节拍：列出保存的节拍，播放即回到节拍器载入该节拍，删除
 */
public class MyBeatsActivity extends BaseActivity<ActivityRecordOrBeatListBinding> {

    private RecordOrBeatAdapter adapter;
    private BeatSettingDao beatSettingDao;
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void initView() {
        beatSettingDao = AppDatabase.getInstance(this).beatSettingDao();
        mBinding.tvPageTitle.setText(R.string.profile_my_beats);
        mBinding.tvEmpty.setText(R.string.profile_no_beats);
        // This screen passes false; the recordings screen passes true to the same adapter.
        adapter = new RecordOrBeatAdapter(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        adapter.setOnItemActionListener(new RecordOrBeatAdapter.OnItemActionListener() {
            @Override
            public void onPlayClick(int position, BeatSetting item) {
                // 回到已有的主页面（singleTask），由它载入到节拍器
                Intent intent = new Intent(MyBeatsActivity.this, MainActivity.class);
                intent.putExtra(MainActivity.EXTRA_BEAT_ID, item.getId());
                // MainActivity reads EXTRA_BEAT_ID in loadBeat, from either its launch intent or
                // onNewIntent.
                startActivity(intent);
                finish();
            }

            @Override
            public void onDeleteClick(int position, BeatSetting item) {
                executorService.execute(() -> {
                    beatSettingDao.delete(item);
                    // This runs on the same single thread right after delete, so the reload no
                    // longer sees the deleted row.
                    loadBeats();
                });
            }
        });
    }

    @Override
    public void loadData() {
        executorService.execute(this::loadBeats);
    }

    /**
     * 在子线程读取节拍（新的在前），回到主线程显示
     */
    private void loadBeats() {
        List<BeatSetting> beats = beatSettingDao.getBeatsList();
        runOnUiThread(() -> {
            // The background read can finish after the screen has closed; in that case the view
            // updates are skipped.
            if (isDestroyed()) {
                return;
            }
            adapter.setData(beats);
            mBinding.tvEmpty.setVisibility(beats.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        executorService.shutdown();
    }
}
