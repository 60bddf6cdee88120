/*
 * Lists recordings and plays one at a time with a MediaPlayer. mediaPlayer and playingPosition
 * hold the playback state. play sets them only after start succeeds, stopPlayback clears both
 * along with the adapter's marker, and every play goes through stopPlayback first. Deletes and
 * list reads run in order on one background thread. A delete removes the database row and then the
 * audio file, and finally reloads the list.
 */
package com.weltatra.jiepai;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.weltatra.jiepai.adapter.RecordOrBeatAdapter;
import com.weltatra.jiepai.base.BaseActivity;
import com.weltatra.jiepai.database.AppDatabase;
import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;
import com.weltatra.jiepai.databinding.ActivityRecordOrBeatListBinding;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 我的录音：列出录音，播放/停止，删除（数据库记录和 WAV 文件）
 */
public class MyRecordingsActivity extends BaseActivity<ActivityRecordOrBeatListBinding> {

    private RecordOrBeatAdapter adapter;
    private BeatSettingDao beatSettingDao;
    private final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private MediaPlayer mediaPlayer;
    /**
     * -1 means nothing is playing. A tapped row is compared with this value to toggle playback.
     */
    private int playingPosition = -1;

    @Override
    public void initView() {
        beatSettingDao = AppDatabase.getInstance(this).beatSettingDao();
        mBinding.tvPageTitle.setText(R.string.profile_my_recordings);
        mBinding.tvEmpty.setText(R.string.profile_no_recordings);
        adapter = new RecordOrBeatAdapter(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        adapter.setOnItemActionListener(new RecordOrBeatAdapter.OnItemActionListener() {
            @Override
            public void onPlayClick(int position, BeatSetting item) {
                // 再点正在播放的一行即停止
                boolean wasPlaying = position == playingPosition;
                stopPlayback();
                if (!wasPlaying) {
                    play(position, item);
                }
            }

            @Override
            public void onDeleteClick(int position, BeatSetting item) {
                // 删除后各行位置会变，先停止播放
                stopPlayback();
                executorService.execute(() -> {
                    beatSettingDao.delete(item);
                    // The row is deleted before the file, and the file-removal result is not
                    // checked before reloading.
                    new File(item.getAudioFilePath()).delete();
                    loadRecordings();
                });
            }
        });
    }

    @Override
    public void loadData() {
        executorService.execute(this::loadRecordings);
    }

    /**
     * 在子线程读取录音（新的在前），回到主线程显示
     */
    private void loadRecordings() {
        List<BeatSetting> recordings = beatSettingDao.getRecordingsList();
        runOnUiThread(() -> {
            if (isDestroyed()) {
                return;
            }
            adapter.setData(recordings);
            mBinding.tvEmpty.setVisibility(recordings.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void play(int position, BeatSetting item) {
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(item.getAudioFilePath());
            // When the audio ends by itself, the same cleanup as a manual stop runs and clears the
            // row's playing marker.
            mediaPlayer.setOnCompletionListener(mp -> stopPlayback());
            // prepare is synchronous, so it blocks the main thread while the file is opened. A bad
            // path or format throws and lands in the catch.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the partly set-up player so it is not left in mediaPlayer, and resets the
            // row marker.
            stopPlayback();
            Toast.makeText(this, "播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        playingPosition = position;
        adapter.setPlayingPosition(position);
    }

    private void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingPosition = -1;
        adapter.stopPlaying();
    }

    @Override
    public void onDestroy() {
        // Playback is released first, before the executor is shut down and the super call runs.
        stopPlayback();
        executorService.shutdown();
        super.onDestroy();
    }
}
