/*
 * A main-thread Handler reposts a Runnable every 60000/BPM ms. It plays the accent sample on beat
 * 0 of the measure and the normal sample otherwise, from a SoundPool loaded from assets; the tempo
 * comes from the +1/-1 buttons, the knob or a saved BeatSetting. Meter, sound and preset choices
 * pass through DataManager.processName and apply only in the callback's onEnd. The volume dialog
 * runs its own preview loop. Recording checks permissions, then a background thread writes
 * AudioRecord PCM into a WAV file whose header is rewritten with the final length. Presets and
 * named recordings become BeatSetting rows inserted on a single-thread executor.
 */
package com.weltatra.jiepai.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.weltatra.jiepai.R;
import com.weltatra.jiepai.base.BaseFragment;
import com.weltatra.jiepai.database.AppDatabase;
import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;
import com.weltatra.jiepai.databinding.FragmentMetronomeBinding;
import com.weltatra.jiepai.dialog.PermissionExplainDialog;
import com.weltatra.jiepai.dialog.RecordDialog;
import com.weltatra.jiepai.dialog.SaveBeatDialog;
import com.weltatra.jiepai.dialog.SoundSelectorDialog;
import com.weltatra.jiepai.dialog.TimeSignatureDialog;
import com.weltatra.jiepai.dialog.VolumeSettingsDialog;
import com.weltatra.jiepai.model.SoundItem;
import com.weltatra.jiepai.view.BeatIndicatorView;
import com.weltatra.jiepai.view.FollowRotateButton;
import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.listener.IOutDataCallback;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Playback state is read and written on the main thread, where both Handlers post. The recording
 * writer thread shares only shouldRecord and audioRecord. The executor reads the tempo, meter,
 * sound and volume fields at the moment an insert task runs.
 */
public class MetronomeFragment extends BaseFragment<FragmentMetronomeBinding> {

    
    // UI控件
    private View btnStartStop;
    private View btnIncreaseBpm;
    private View btnDecreaseBpm;
    private TextView tvTimeSignature;
    private TextView tvVolume;
    private TextView tvSound;
    private TextView tvBpmValue;
    private View glowView;

    // 速度显示
    private FollowRotateButton ivZhizhen;
    private BeatIndicatorView beatIndicatorView;

    // 播放状态
    private boolean isPlaying = false;
    /**
     * Integer tempo used for the tick delay, the label and saved rows. It must stay nonzero
     * because both loops divide 60000 by it. It starts equal to bpmFloat, so the first +1 gives
     * 261.
     */
    private int currentBPM = 260;  // 默认BPM

    /**
     * Modulus for both beat counters, so it must be positive; with 3 the accent falls on every
     * third tick.
     */
    private int beatsPerMeasure = 4;  // 每小节拍数
    private int beatDenominator = 4;  // 拍子单位
    /**
     * Position in the measure of the next tick to play; 0 selects the accent sample.
     */
    private int currentBeatIndex = 0;
    private Runnable metronomeRunnable;

    // 指针旋转相关
    private float currentNeedleAngle = 0;
    private float lastTouchAngle = 0;

    // BPM浮点数值（用于+1/-1微调）
    private float bpmFloat = 260.0f;
    
    // 预览相关
    private Handler previewHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept so stopPreview can remove the pending post; nulled once the preview stops.
     */
    private Runnable previewRunnable;
    private boolean isPreviewPlaying = false;
    private int previewNoteVolume = 100;
    private int previewMasterVolume = 100;
    private int previewBeatIndex = 0;
    
    // 音频系统
    private SoundPool soundPool;
    /**
     * SoundPool ids returned by loadFromAssets; 0 means not loaded, which loadSound treats as
     * nothing to unload and the play methods as nothing to play.
     */
    private int accentSoundId;  // 重拍音频ID
    private int normalSoundId;  // 轻拍音频ID
    /**
     * Supplies the asset paths loaded into the pool and the sound name and paths saved with each
     * row; loadSound does nothing while it is null.
     */
    private SoundItem currentSoundItem;
    private Map<Integer, Integer> soundMap = new HashMap<>();
    private int selectedSoundIndex = 0;
    
    // 音量设置
    private int noteVolumePercent = 100;
    /**
     * Committed percentages, changed only by confirming the volume dialog or loading a
     * BeatSetting; playBeat multiplies the two.
     */
    private int masterVolumePercent = 100;
    
    // Handler
    private Handler metronomeHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so database inserts run off the main thread in the order they were
     * submitted.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    
    // 数据库
    private AppDatabase appDatabase;
    private BeatSettingDao beatSettingDao;
    
    // 对话框
    private SaveBeatDialog saveBeatDialog;
    private SoundSelectorDialog soundSelectorDialog;
    private VolumeSettingsDialog volumeSettingsDialog;
    
    // 录音相关
    private static final int PERMISSION_REQUEST_CODE = 1006;
    /**
     * Codes for the one-permission requests in ensurePermissionsThenStartRecording;
     * onRequestPermissionsResult handles them together with PERMISSION_REQUEST_CODE.
     */
    private static final int PERMISSION_REQUEST_CODE_RECORD = 1001;
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 1002;
    /**
     * These three settings must agree with the values hard-coded in writeWavHeader (44100 Hz, 2
     * channels, 16 bits), or the header would describe the PCM wrongly.
     */
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    
    private AudioRecord audioRecord;
    /**
     * Main-thread flag the microphone button toggles on; the writer thread polls the AtomicBoolean
     * shouldRecord instead, so it sees the stop request set on the main thread.
     */
    private boolean isRecording = false;
    private Thread recordingThread;
    private AtomicBoolean shouldRecord = new AtomicBoolean(false);
    /**
     * Set when a recording starts and cleared after its row is saved, so one file yields at most
     * one row from the naming dialog.
     */
    private String currentRecordingFilePath; // 保存当前录音文件路径
    private String currentRecordingName;

    // 录音相关控件
    private ImageView btnMicrophone;

    private RecordDialog recordDialog;

    /**
     * Body of the writer thread: it owns the RandomAccessFile for one recording, while the
     * fragment owns audioRecord and the stop flag.
     */
    public class RecordingRunnable implements Runnable {

        private File audioFile;
        private int bufferSize;

        public RecordingRunnable(File audioFile, int bufferSize) {
            this.audioFile = audioFile;
            this.bufferSize = bufferSize;
        }

        /**
         * Writes a placeholder header, appends every chunk read from the recorder until
         * shouldRecord turns false or audioRecord is null, then seeks back and rewrites the header
         * with the byte count; e.g. 2 s of audio is 2 × 176400 = 352800 PCM bytes.
         */
        @Override
        public void run() {
            RandomAccessFile raf = null;
            try {
                raf = new RandomAccessFile(audioFile, "rw");
                // 先写入WAV文件头（数据长度暂为0）
                writeWavHeader(raf, 0);

                // Chunks are the recorder's minimum buffer size, half of what startRecording gave
                // AudioRecord. Because the total is an int, it tops out at 2^31-1 bytes, about 3.4
                // hours at 176400 bytes per second.
                byte[] buffer = new byte[bufferSize];
                int totalBytesRead = 0;  // 已写入的PCM字节数

                // 开始录音循环
                while (shouldRecord.get() && audioRecord != null) {
                    // read returns a byte count or a negative error code; only positive counts are
                    // written, so an error just loops back to the flag check.
                    int bytesRead = audioRecord.read(buffer, 0, bufferSize);
                    if (bytesRead > 0) {
                        raf.write(buffer, 0, bytesRead);
                        totalBytesRead += bytesRead;
                    }
                }

                // 更新WAV头信息
                raf.seek(0);
                // Rewriting from offset 0 overwrites exactly the 44 header bytes and leaves the
                // PCM that follows untouched.
                writeWavHeader(raf, totalBytesRead);
                raf.close();


            } catch (Exception e) {
                // Failures are caught on the writer thread, so the toast is posted to the UI
                // thread, and it is skipped once the fragment has no activity.
                e.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() ->
                            Toast.makeText(getContext(), "录音保存失败：" + e.getMessage(), Toast.LENGTH_SHORT).show()
                    );
                }

            } finally {
                if (raf != null) {
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Wires each control to one action; the time-signature, sound and save dialogs route their
     * results through DataManager before anything changes.
     */
    @Override
    public void initListener() {
        btnStartStop.setOnClickListener(v -> toggleMetronome());
        
        btnIncreaseBpm.setOnClickListener(v -> changeBpmBy(1));
        
        btnDecreaseBpm.setOnClickListener(v -> changeBpmBy(-1));
        
        mBinding.cardTimeSignature.setOnClickListener(v -> showTimeSignatureDialog());
        
        mBinding.cardVolume.setOnClickListener(v -> showVolumeSettingsDialog());
        
        mBinding.cardSound.setOnClickListener(v -> showSoundSelectorDialog());
        
        mBinding.btnDownload.setOnClickListener(v -> showSaveBeatDialog());
        
        // 录音按钮
        btnMicrophone.setOnClickListener(v -> toggleRecording());
    }



    /**
     * Builds the SoundPool and obtains the DAO; with no context the DAO stays null, and both save
     * paths then toast instead of inserting.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        
        // 初始化SoundPool
        initSoundPool();
        
        // 初始化数据库
        if (getContext() != null) {
            appDatabase = AppDatabase.getInstance(getContext());
            beatSettingDao = appDatabase.beatSettingDao();
        }
    }

    /**
     * Binds views, then pushes the starting tempo and meter into the knob, indicator and labels so
     * all displays agree before the first tick.
     */
    @Override
    public void initView() {
        btnStartStop = mBinding.btnStartStop;
        btnIncreaseBpm = mBinding.btnIncreaseBpm;
        btnDecreaseBpm = mBinding.btnDecreaseBpm;
        tvTimeSignature = mBinding.tvTimeSignature;
        tvVolume = mBinding.tvVolume;
        tvSound = mBinding.tvSound;
        tvBpmValue = mBinding.tvBpmValue;

        // 初始化指针旋转
        ivZhizhen = mBinding.ivzhizhen;
        ivZhizhen.setBackgroundImage(R.mipmap.iczhizhen);
        
        // 拍子指示视图
        beatIndicatorView = mBinding.beatIndicator;
        beatIndicatorView.setBeatsPerMeasure(beatsPerMeasure);

        // 设置 FollowRotateButton 的 BPM 变化监听器
        ivZhizhen.setBpm(currentBPM);
        // The knob reports whole BPM values, and each report only updates fields and the label. A
        // running metronome picks up the new tempo on its next tick, because the Runnable reads
        // currentBPM every time.
        ivZhizhen.setOnBpmChangeListener(new FollowRotateButton.OnBpmChangeListener() {
            @Override
            public void onBpmChange(int bpm) {
                // bpmFloat follows too, so +1/-1 go on from the knob's tempo.
                currentBPM = bpm;
                bpmFloat = bpm;
                updateBpmDisplay();
            }
        });
        
        // 初始化显示
        updateTimeSignatureDisplay();
        updateBpmDisplay();
        
        // Samples load here only if soundPool already exists, since loadSound returns early while
        // it is null.
        initDefaultSound();
        updateVolumeDisplay();

        // 录音按钮
        btnMicrophone = mBinding.btnMicrophone;
    }

    // SaveBeatDialog 回调类
    private static class SaveBeatCallback implements IOutDataCallback {
        private final MetronomeFragment fragment;
        private final String name;
        /**
         * Captures the fragment and the name typed in the dialog, so onEnd can save once
         * DataManager finishes.
         */
        public SaveBeatCallback(MetronomeFragment fragment, String name) {
            this.fragment = fragment;
            this.name = name;
        }
        @Override
        public void onEnd() {
            fragment.saveBeatSetting(name);
        }
    }


    /**
     * At most two samples sound at once, and the metronome and the preview loop share this pool,
     * so their ticks compete for those two streams.
     */
    private void initSoundPool() {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(2)  // 支持同时播放2个流（重拍和轻拍）
                .build();
        
        // 加载默认音频
        loadSound(0);
    }
    
    /**
     * Unloads the previous pair before loading, so the pool holds only the current sound. The
     * paths come from currentSoundItem, and the new ids are written both to the fields the play
     * methods use and back into the item.
     */
    private void loadSound(int soundIndex) {
        if (soundPool == null || currentSoundItem == null) return;
        
        // 释放旧的音频
        if (accentSoundId > 0) {
            soundPool.unload(accentSoundId);
        }
        if (normalSoundId > 0) {
            soundPool.unload(normalSoundId);
        }
        
        // 从assets加载新音频
        accentSoundId = loadFromAssets(currentSoundItem.getAccentAssetPath());
        // A failed load yields 0, which the play methods skip, so a bad asset gives silence for
        // that beat type rather than an exception.
        normalSoundId = loadFromAssets(currentSoundItem.getNormalAssetPath());
        
        // 更新soundItem中的soundId
        currentSoundItem.setAccentSoundId(accentSoundId);
        currentSoundItem.setNormalSoundId(normalSoundId);
        
    }
    
    /**
     * openFd works only for assets stored uncompressed in the APK; otherwise it throws IOException
     * and this returns 0.
     */
    private int loadFromAssets(String filePath) {
        if (getContext() == null || soundPool == null) return 0;
        try {
            AssetFileDescriptor afd = getContext().getAssets().openFd(filePath);
            try {
                // Loads with priority 1; the finally block closes the descriptor whether or not
                // load throws.
                return soundPool.load(afd, 1);
            } finally {
                if (afd != null) {
                    afd.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
    
    private void initDefaultSound() {
        // 初始化默认声音：木鱼
        currentSoundItem = new SoundItem("木鱼", "beat/muyu/01.wav", "beat/muyu/02.wav");
        // Index 0 matches this default, so the sound dialog receives 0 as the current selection.
        selectedSoundIndex = 0;
        tvSound.setText(currentSoundItem.getName());
        loadSound(0);
    }
    
    private void updateVolumeDisplay() {
        if (tvVolume != null) {
            tvVolume.setText(masterVolumePercent + "%");
        }
    }
    
    private void updateTimeSignatureDisplay() {
        tvTimeSignature.setText(beatsPerMeasure + "/" + beatDenominator);
    }
    
    private void updateBpmDisplay() {
        if (tvBpmValue != null) {
            tvBpmValue.setText(String.valueOf(currentBPM));
        }
    }

    
    /**
     * Steps the float tempo, clamps it and rounds it into currentBPM, then moves the knob to
     * match; e.g. 260 + 1 gives 261, while 400 + 1 stays 400.
     */
    private void changeBpmBy(int delta) {
        bpmFloat = clampBpm(bpmFloat + delta);
        currentBPM = Math.round(bpmFloat);
        updateBpmDisplay();
        ivZhizhen.setBpm(currentBPM);
    }
    
    
    
    /**
     * Keeps tempos within 60–400, so tick delays reached through these buttons stay between 1000
     * ms and 150 ms.
     */
    private float clampBpm(float bpm) {
        if (bpm < 60) return 60;
        if (bpm > 400) return 400;
        return bpm;
    }

    private void initNeedleGesture() {}

    private void toggleMetronome() {
        if (isPlaying) {
            stopMetronome();
        } else {
            startMetronome();
        }
    }
    
    /**
     * Restarts the measure at beat 0 and posts the first tick at once; each tick then schedules
     * the next one itself.
     */
    private void startMetronome() {
        isPlaying = true;
        mBinding.btSTART.setText("暂停");
        mBinding.ivStart.setImageResource(R.mipmap.icon_stop);

        currentBeatIndex = 0;
        

        
        // 启动节拍
        metronomeRunnable = new Runnable() {
            @Override
            public void run() {
                // Stops a tick that was already dequeued when stopMetronome ran from playing or
                // rescheduling.
                if (!isPlaying) return;
                
                // 播放声音
                playBeat(currentBeatIndex == 0);

                // 更新拍子指示视图
                beatIndicatorView.setCurrentBeatIndex(currentBeatIndex);
                
                // 显示发光效果
                showGlow();

                
                // 更新拍子索引
                currentBeatIndex = (currentBeatIndex + 1) % beatsPerMeasure;
                
                // 计算下一次延迟（根据BPM）
                long delay = 60000 / currentBPM;
                // Integer division truncates: 260 BPM gives 230 ms instead of 230.77, and 120
                // gives 500. The delay is recomputed every tick, so tempo changes apply from the
                // next beat without a restart.
                metronomeHandler.postDelayed(this, delay);
            }
        };
        
        metronomeHandler.post(metronomeRunnable);
    }
    
    /**
     * Removes the pending tick and resets the index, so the next start plays an accent first.
     */
    private void stopMetronome() {
        isPlaying = false;
        mBinding.btSTART.setText("开始");

        mBinding.ivStart.setImageResource(R.mipmap.icon_play);

        if (metronomeRunnable != null) {
            metronomeHandler.removeCallbacks(metronomeRunnable);
        }
        
        // 隐藏发光效果
        hideGlow();

        // 重置拍子指示视图
        currentBeatIndex = 0;
        beatIndicatorView.setCurrentBeatIndex(0);

    }
    
    /**
     * Volume is the product of the two percentages, with normal beats at 90% of it; e.g. note 80
     * and master 50 give 0.40 for an accent and 0.36 otherwise. Clamping only matters for
     * percentages outside 0–100.
     */
    private void playBeat(boolean isAccent) {
        if (soundPool == null) return;
        
        int soundId = isAccent ? accentSoundId : normalSoundId;
        if (soundId > 0) {
            // 实际音量 = noteVolume * masterVolume
            float volume = ((float) noteVolumePercent / 100.0f) *
                    ((float) masterVolumePercent / 100.0f);
            // 重拍音量稍大
            float leftVolume = isAccent ? volume : volume * 0.9f;
            float rightVolume = isAccent ? volume : volume * 0.9f;
            // 确保音量在0.0-1.0之间
            leftVolume = Math.max(0.0f, Math.min(1.0f, leftVolume));
            rightVolume = Math.max(0.0f, Math.min(1.0f, rightVolume));
            soundPool.play(soundId, leftVolume, rightVolume, 1, 0, 1.0f);
        }
    }
    
    /**
     * Uses the same volume math as playBeat but with the dialog's unconfirmed values, so a setting
     * can be heard before the fragment's percentages change.
     */
    private void playPreviewBeat(boolean isAccent, int noteVolume, int masterVolume) {
        if (soundPool == null) return;
        
        int soundId = isAccent ? accentSoundId : normalSoundId;
        if (soundId > 0) {
            // 实际音量 = noteVolume * masterVolume
            float volume = ((float) noteVolume / 100.0f) *
                          ((float) masterVolume / 100.0f);
            float leftVolume = isAccent ? volume : volume * 0.9f;
            float rightVolume = isAccent ? volume : volume * 0.9f;
            // 确保音量在0.0-1.0之间
            leftVolume = Math.max(0.0f, Math.min(1.0f, leftVolume));
            rightVolume = Math.max(0.0f, Math.min(1.0f, rightVolume));
            soundPool.play(soundId, leftVolume, rightVolume, 1, 0, 1.0f);
        }
    }
    
    /**
     * Makes the view visible and fades it in to 0.8 over 100 ms. When that ends, it fades back to
     * 0 over 200 ms and hides the view, so a full pulse lasts 300 ms.
     */
    private void showGlow() {
        if (glowView == null) return;
        
        glowView.setVisibility(View.VISIBLE);
        glowView.setAlpha(0.0f);
        
        // 发光动画：从0到最大，然后快速消失
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 0.8f);
        fadeIn.setDuration(100);
        
        fadeIn.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {}
            
            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // 淡入后立即淡出
                AlphaAnimation fadeOut = new AlphaAnimation(0.8f, 0.0f);
                fadeOut.setDuration(200);
                fadeOut.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(android.view.animation.Animation animation) {}
                    
                    @Override
                    public void onAnimationEnd(android.view.animation.Animation animation) {
                        glowView.setVisibility(View.GONE);
                    }
                    
                    @Override
                    public void onAnimationRepeat(android.view.animation.Animation animation) {}
                });
                glowView.startAnimation(fadeOut);
            }
            
            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {}
        });
        
        glowView.startAnimation(fadeIn);
    }
    
    /**
     * Hides the view at once and drops any fade still in progress.
     */
    private void hideGlow() {
        if (glowView != null) {
            glowView.setVisibility(View.GONE);
            glowView.clearAnimation();
        }
    }
    
    /**
     * The dialog is seeded with the current meter; the chosen values are held by a
     * TimeSignatureCallback and applied only when its onEnd runs.
     */
    private void showTimeSignatureDialog() {
        TimeSignatureDialog dialog = new TimeSignatureDialog();
        dialog.setTimeSignature(beatsPerMeasure, beatDenominator);
        dialog.setOnTimeSignatureSelectedListener((newBeatsPerMeasure, newBeatDenominator) -> {
            DataManager.processName(getActivity(), "function_btn", new TimeSignatureCallback(this, newBeatsPerMeasure, newBeatDenominator));
        });
        dialog.show(getParentFragmentManager(), "TimeSignature");
    }
    
    // TimeSignatureDialog 回调类
    private static class TimeSignatureCallback implements IOutDataCallback {
        /**
         * Carries the chosen meter until onEnd passes it to setTimeSignature.
         */
        private final MetronomeFragment fragment;
        private final int beatsPerMeasure;
        private final int beatDenominator;
        public TimeSignatureCallback(MetronomeFragment fragment, int beatsPerMeasure, int beatDenominator) {
            this.fragment = fragment;
            this.beatsPerMeasure = beatsPerMeasure;
            this.beatDenominator = beatDenominator;
        }
        @Override
        public void onEnd() {
            fragment.setTimeSignature(beatsPerMeasure, beatDenominator);
        }
    }

    /**
     * Resets the indicator and the index to beat 0 whether or not playback is running. The next
     * tick then plays an accent and counts modulo the new length, so the indicator never gets an
     * index from the old measure; beats must be positive.
     */
    private void setTimeSignature(int beats, int denominator) {
        beatsPerMeasure = beats;
        beatDenominator = denominator;
        updateTimeSignatureDisplay();
        beatIndicatorView.setBeatsPerMeasure(beatsPerMeasure);
        
        // 如果正在播放，更新节拍计数
        if (isPlaying) {
            currentBeatIndex = 0;
            beatIndicatorView.setCurrentBeatIndex(0);
        } else {
            beatIndicatorView.setCurrentBeatIndex(0);
        }
    }
    
    /**
     * Preview toggles arrive through onPreviewToggle; only onVolumeConfirmed writes the fragment's
     * percentages, so values that were only previewed never reach playBeat.
     */
    private void showVolumeSettingsDialog() {
        volumeSettingsDialog = new VolumeSettingsDialog();
        // 传入当前的音量设置
        volumeSettingsDialog.setInitialVolume(noteVolumePercent, masterVolumePercent);
        volumeSettingsDialog.setOnVolumeConfirmListener(new VolumeSettingsDialog.OnVolumeConfirmListener() {
            @Override
            public void onPreviewToggle(boolean enabled, int noteVolume, int masterVolume) {
                if (enabled) {
                    startPreview(noteVolume, masterVolume);
                } else {
                    stopPreview();
                }
            }
            
            @Override
            public void onVolumeConfirmed(int noteVolume, int masterVolume, boolean isOn) {
                // 确定时保存音量设置
                noteVolumePercent = noteVolume;
                masterVolumePercent = masterVolume;
                updateVolumeDisplay();
            }
        });
        volumeSettingsDialog.show(getParentFragmentManager(), "VolumeSettings");
    }
    
    /**
     * A call made while the preview runs only swaps the volumes, which the running Runnable reads
     * on its next tick, so repeated calls never start a second loop.
     */
    private void startPreview(int noteVolume, int masterVolume) {
        if (isPreviewPlaying) {
            // 如果正在预览，更新音量即可
            previewNoteVolume = noteVolume;
            previewMasterVolume = masterVolume;
            return;
        }
        
        isPreviewPlaying = true;
        previewNoteVolume = noteVolume;
        previewMasterVolume = masterVolume;
        previewBeatIndex = 0;
        
        // 启动预览播放
        previewRunnable = new Runnable() {
            // Follows the metronome's tempo and meter but keeps its own index, so it never moves
            // the metronome's beat position.
            @Override
            public void run() {
                if (!isPreviewPlaying) return;
                
                // 播放预览声音
                playPreviewBeat(previewBeatIndex == 0, previewNoteVolume, previewMasterVolume);
                
                // 更新拍子索引
                previewBeatIndex = (previewBeatIndex + 1) % beatsPerMeasure;
                
                // 计算下一次延迟（根据BPM）
                long delay = 60000 / currentBPM;
                previewHandler.postDelayed(this, delay);
            }
        };
        
        previewHandler.post(previewRunnable);
    }
    
    /**
     * Nulling previewRunnable after removing it lets a later startPreview build a fresh loop; when
     * no preview runs, only the fields are reset.
     */
    private void stopPreview() {
        isPreviewPlaying = false;
        if (previewRunnable != null) {
            previewHandler.removeCallbacks(previewRunnable);
            previewRunnable = null;
        }
        previewBeatIndex = 0;
    }
    
    /**
     * The dialog receives the shared SoundPool and the current index; the choice is applied in
     * SoundSelectedCallback.onEnd.
     */
    private void showSoundSelectorDialog() {
        soundSelectorDialog = new SoundSelectorDialog();
        soundSelectorDialog.setSoundPool(soundPool);
        soundSelectorDialog.setSelectedIndex(selectedSoundIndex);
        soundSelectorDialog.setOnSoundSelectedListener((index, soundItem) -> {
            DataManager.processName(getActivity(), "function_btn", new SoundSelectedCallback(this, index, soundItem));
        });
        soundSelectorDialog.show(getParentFragmentManager(), "SoundSelector");
    }
    
    // SoundSelectorDialog 回调类
    private static class SoundSelectedCallback implements IOutDataCallback {
        private final MetronomeFragment fragment;
        private final int index;
        private final SoundItem item;
        public SoundSelectedCallback(MetronomeFragment fragment, int index, SoundItem item) {
            this.fragment = fragment;
            this.index = index;
            this.item = item;
        }
        /**
         * Writes straight into the fragment's fields, then reloads samples from the new item's
         * paths, replacing the previous pair in the pool.
         */
        @Override
        public void onEnd() {
            fragment.selectedSoundIndex = index;
            fragment.currentSoundItem = item;
            fragment.tvSound.setText(item.getName());
            fragment.loadSound(index);
        }
    }
    
    /**
     * The typed name travels in a SaveBeatCallback; the insert starts only from its onEnd.
     */
    private void showSaveBeatDialog() {
        saveBeatDialog = new SaveBeatDialog();
        saveBeatDialog.setOnSaveBeatListener(name -> DataManager.processName(getActivity(), "function_btn", new SaveBeatCallback(this, name)));
        saveBeatDialog.show(getParentFragmentManager(), "SaveBeat");
    }
    
    /**
     * The row stores tempo, meter, sound and committed volumes as they are when the worker runs
     * the task, not when the save was requested. Outcomes are reported by toast on the UI thread.
     */
    private void saveBeatSetting(String name) {
        if (beatSettingDao == null || currentSoundItem == null) {
            Toast.makeText(getContext(), "保存失败：数据初始化未完成", Toast.LENGTH_SHORT).show();
            return;
        }
        
        executorService.execute(() -> {
            try {
                // 保存到数据库
                BeatSetting beatSetting = new BeatSetting(
                    name,
                    currentBPM,
                    beatsPerMeasure,
                    beatDenominator,
                    currentSoundItem.getName(),
                    currentSoundItem.getAccentAssetPath(),
                    currentSoundItem.getNormalAssetPath(),
                    noteVolumePercent,
                    masterVolumePercent
                );
                
                beatSettingDao.insert(beatSetting);
                
                // 显示成功提示（在主线程）
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), "保存失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }

    private boolean checkPermissions() {
        boolean hasRecordPermission = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean hasStoragePermission = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            hasStoragePermission = ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }

        return hasRecordPermission && hasStoragePermission;
    }

    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11及以上，检查管理外部存储权限
            if (!Environment.isExternalStorageManager()) {
                Toast.makeText(getContext(), "需要完全访问文件权限", Toast.LENGTH_LONG).show();
            }
        }

        String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
            : new String[]{
                Manifest.permission.RECORD_AUDIO
            };

        ActivityCompat.requestPermissions(getActivity(), permissions, PERMISSION_REQUEST_CODE);
    }

    /**
     * Without a context this reports the permission as not granted.
     */
    private boolean hasRecordAudioPermission() {
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * WRITE_EXTERNAL_STORAGE is requested only below Android 10; from 10 on, recordings go to the
     * app-specific folder chosen by getAudioDirectory.
     */
    private boolean requiresLegacyStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    private boolean hasLegacyStoragePermission() {
        return getContext() != null && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests at most one permission per call, microphone first. The result returns to
     * onRequestPermissionsResult, which re-enters startRecordingDirectly, so a still-needed
     * storage permission is asked for on the next pass.
     */
    private void ensurePermissionsThenStartRecording() {
        if (getContext() == null) return;

        if (!hasRecordAudioPermission()) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    PERMISSION_REQUEST_CODE_RECORD);
            return;
        }

        if (requiresLegacyStoragePermission() && !hasLegacyStoragePermission()) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQUEST_CODE_STORAGE);
            return;
        }

        // Reached only with both permissions held; unlike the granted branch of
        // startRecordingDirectly, this path starts recording without going through DataManager.
        startRecording();
    }

    private void toggleRecording() {
        if (isRecording) {
            stopRecording();
        } else {
            // 检查权限：仅在需要时申请录音/存储权限
            startRecordingDirectly();
        }
    }

    /**
     * With no permission needed, recording starts from DataManager's onEnd. Otherwise an
     * explanation dialog comes first, and its confirm leads into the permission requests.
     */
    private void startRecordingDirectly() {
        if (getContext() == null) return;

        boolean needRecord = !hasRecordAudioPermission();
        boolean needStorage = requiresLegacyStoragePermission() && !hasLegacyStoragePermission();

        if (!needRecord && !needStorage) {
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {

                @Override
                public void onEnd() {
                    startRecording();
                }
            });
            return;
        }

        PermissionExplainDialog dialog = PermissionExplainDialog.newInstance(
                "麦克风与存储权限使用说明",
                "用于录制节拍声音并将录音文件保存到本地，方便您在“我的录音”中回放管理。"
        );
        dialog.setOnConfirmListener(() -> {
            ensurePermissionsThenStartRecording();
        });
        dialog.show(getParentFragmentManager(), "PermissionExplainRecordMetronome");
    }

    // 获取音频输出目录
    private File getAudioDirectory() {
        // From Android 10, the app-specific Music/recordings folder is used. Below that, the
        // shared Music/MetronomeRecordings folder is used, which is why older versions need the
        // storage permission. Returns null if the folder cannot be created.
        File audioDir;
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10及以上
            File musicDir = getContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC);
            audioDir = new File(musicDir, "recordings");
        } else {
            // Android 9及以下
            File musicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
            audioDir = new File(musicDir, "MetronomeRecordings");
        }

        if (!audioDir.exists()) {
            if (!audioDir.mkdirs()) {
                return null;
            }
        }
        
        return audioDir;
    }

    /**
     * Order matters: the recorder is built and checked, the flags are raised and recording starts
     * before the writer thread launches, so the thread's loop sees shouldRecord true and a live
     * recorder from its first check.
     */
    @SuppressLint("MissingPermission")
    private void startRecording() {
        try {
            File audioDir = getAudioDirectory();
            if (audioDir == null) {
                Toast.makeText(getContext(), "无法创建录音目录", Toast.LENGTH_SHORT).show();
                return;
            }

            // 生成文件名
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
            String timestamp = sdf.format(new Date());
            // The name is recording_ plus a 14-digit local timestamp to the second.
            String fileName = "recording_" + timestamp + ".wav";

            File audioFile = new File(audioDir, fileName);
            currentRecordingFilePath = audioFile.getAbsolutePath(); // 保存文件路径

            // 初始化录音
            int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);
            // getMinBufferSize returns a negative error code when the device does not support this
            // rate, channel and encoding combination.
            if (bufferSize == AudioRecord.ERROR || bufferSize == AudioRecord.ERROR_BAD_VALUE) {
                Toast.makeText(getContext(), "录音初始化失败", Toast.LENGTH_SHORT).show();
                return;
            }

            // The recorder's internal buffer is twice the minimum, while RecordingRunnable reads
            // chunks of the minimum size.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize * 2);

            // A recorder that failed to initialise is released and nulled, so no half-built
            // instance stays in the field.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                Toast.makeText(getContext(), "录音初始化失败", Toast.LENGTH_SHORT).show();
                audioRecord.release();
                audioRecord = null;
                return;
            }

            isRecording = true;
            shouldRecord.set(true);

            // 开始录音
            audioRecord.startRecording();
            btnMicrophone.setImageResource(R.mipmap.icon_record_select);
            Toast.makeText(getContext(), "开始录音", Toast.LENGTH_SHORT).show();

            // 在后台线程中写入文件
            recordingThread = new Thread(new RecordingRunnable(audioFile, bufferSize));
            recordingThread.start();

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "录音启动失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
            // Rolls back both flags and releases the recorder, so the next press tries to start
            // again instead of trying to stop.
            isRecording = false;
            shouldRecord.set(false);
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
        }
    }


    /**
     * Builds the 44-byte RIFF/WAVE header for 16-bit, 2-channel PCM at SAMPLE_RATE. The writer
     * calls it once with 0 as a placeholder and again with the final PCM length.
     */
    private void writeWavHeader(RandomAccessFile raf, int pcmDataLength) throws IOException {
        // The RIFF size counts everything after its own 8 bytes, that is 36 header bytes plus the
        // data; e.g. 352800 PCM bytes give 352836.
        int totalDataLen = pcmDataLength + 36;
        // Bytes per second: 44100 × 2 bytes × 2 channels = 176400; blockAlign is 4 bytes per
        // stereo frame.
        int byteRate = SAMPLE_RATE * 2 * 2;  // 16-bit * 立体声（2个通道）
        short blockAlign = (short) (2 * 2);  // 2 bytes * 2通道
        short bitsPerSample = 16;
        short numChannels = 2;  // 立体声：2个通道

        ByteBuffer header = ByteBuffer.allocate(44);
        // WAV fields are little-endian while ByteBuffer defaults to big-endian, so this must come
        // before the puts.
        header.order(ByteOrder.LITTLE_ENDIAN);

        // RIFF头
        header.put("RIFF".getBytes());
        header.putInt(totalDataLen);
        header.put("WAVE".getBytes());

        // fmt chunk
        header.put("fmt ".getBytes());
        header.putInt(16);  // fmt块大小
        header.putShort((short) 1);  // PCM格式
        header.putShort(numChannels);
        header.putInt(SAMPLE_RATE);
        header.putInt(byteRate);
        header.putShort(blockAlign);
        header.putShort(bitsPerSample);

        // data chunk
        header.put("data".getBytes());
        header.putInt(pcmDataLength);

        raf.write(header.array());
    }

    /**
     * Clears the flags first so the writer loop stops reading, then stops the recorder, waits for
     * the writer thread and only then releases the recorder.
     */
    private void stopRecording() {
        // Returns at once unless a recording is in progress, so both the button and onDestroyView
        // can call it.
        if (!isRecording) return;

        isRecording = false;
        shouldRecord.set(false);

        try {
            if (audioRecord != null) {
                if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    audioRecord.stop();
                }
            }

            // 等待录音线程结束
            if (recordingThread != null) {
                // Waits up to 1000 ms for the writer to leave its loop and rewrite the header
                // before the recorder is released.
                recordingThread.join(1000);  // 最多等待1秒
                recordingThread = null;
            }
            if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }

            // 更新UI
            btnMicrophone.setImageResource(R.mipmap.icon_record_no);
            btnMicrophone.clearColorFilter();

            Toast.makeText(getContext(), "录音已停止", Toast.LENGTH_SHORT).show();

            // 显示保存对话框
            if (currentRecordingFilePath != null) {
                // A path exists only after startRecording set one; confirming the dialog stores
                // it.
                showSaveRecordingDialog();

            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "停止录音失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirm hands the path to saveRecordingToDatabase and clears it, so a second confirm on the
     * same dialog inserts nothing.
     */
    private void showSaveRecordingDialog() {
        recordDialog = new RecordDialog();
        recordDialog.setOnRecordConfirmListener(name -> {
            if (currentRecordingFilePath != null) {
                saveRecordingToDatabase(currentRecordingFilePath, name);
                currentRecordingFilePath = null;
            }
        });

        recordDialog.show(getParentFragmentManager(), "SaveRecording");
    }

    /**
     * Saves the recording as a BeatSetting row carrying the current tempo, meter, sound and
     * volumes; a null or empty name is replaced by a fixed prefix plus a 14-digit timestamp.
     */
    private void saveRecordingToDatabase(String filePath, String recordName) {
        if (beatSettingDao == null || currentSoundItem == null) {
            Toast.makeText(getContext(), "保存失败：数据初始化未完成", Toast.LENGTH_SHORT).show();
            return;
        }

        executorService.execute(() -> {
            try {
                String finalName = (recordName != null && !recordName.isEmpty()) 
                    ? recordName 
                    : "我的节拍" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                
                BeatSetting beatSetting = new BeatSetting(
                    finalName,
                    currentBPM,
                    beatsPerMeasure,
                    beatDenominator,
                    currentSoundItem.getName(),
                    currentSoundItem.getAccentAssetPath(),
                    currentSoundItem.getNormalAssetPath(),
                    noteVolumePercent,
                    masterVolumePercent
                );
                // Only recording rows get a file path; rows from saveBeatSetting leave it unset.
                beatSetting.setAudioFilePath(filePath);
                
                beatSettingDao.insert(beatSetting);
                
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), "录音已保存", Toast.LENGTH_SHORT).show();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        Toast.makeText(getContext(), "保存失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    });
                }
            }
        });
    }

    /**
     * Treats the three recording request codes alike. A denial shows a toast, while a grant goes
     * back through startRecordingDirectly, which checks again and may ask for the next permission.
     * An empty grantResults leaves allGranted true, so that re-check shows the explanation dialog
     * again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                          @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE || requestCode == PERMISSION_REQUEST_CODE_RECORD
                || requestCode == PERMISSION_REQUEST_CODE_STORAGE) {
            boolean allGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                // 权限已授予，可以使用录音功能
                startRecordingDirectly();
            } else {
                Toast.makeText(getContext(), "需要录音权限才能使用此功能",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    
    
    @Override
    public void loadData() {

    }

    @Override
    public FrameLayout getNativeView() {
        return mBinding.adContainer;
    }

    /**
     * Stops recording first so the writer thread ends. Both tick loops are then halted before the
     * pool they play on is released, and nulling soundPool makes any later play call return early.
     */
    @Override
    public void onDestroyView() {
        if (isRecording) {
            stopRecording();
        }

        // 停止节拍器
        stopMetronome();
        
        // 停止预览
        stopPreview();
        
        // 释放 SoundPool
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Last: BaseFragment nulls mBinding, which stopMetronome still reads.
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets queued inserts finish, then ends the worker thread.
        executorService.shutdown();
    }
    
    /**
     * 加载并应用 BeatSetting
     */
    public void loadBeatSetting(BeatSetting beatSetting) {
        // A null argument is ignored. Otherwise playback is stopped and not restarted, so the
        // loaded tempo and meter take effect from the next start.
        if (beatSetting == null) {
            return;
        }
        
        // 停止当前播放
        if (isPlaying) {
            stopMetronome();
        }
        
        // 应用 BPM
        currentBPM = beatSetting.getBpm();
        // e.g. loading 120 and then pressing +1 gives 121, stepping from the loaded tempo rather
        // than the previous one.
        bpmFloat = currentBPM;
        
        // 应用拍号
        beatsPerMeasure = beatSetting.getBeatsPerMeasure();
        beatDenominator = beatSetting.getBeatDenominator();
        
        // 应用音量设置
        noteVolumePercent = beatSetting.getNoteVolumePercent();
        masterVolumePercent = beatSetting.getMasterVolumePercent();
        
        // 应用音频
        if (beatSetting.getSoundName() != null && 
            beatSetting.getAccentAssetPath() != null && 
            beatSetting.getNormalAssetPath() != null) {
            // The sound is replaced only when all three fields are present; otherwise the current
            // sound and its loaded samples stay.
            currentSoundItem = new SoundItem(
                beatSetting.getSoundName(), 
                beatSetting.getAccentAssetPath(), 
                beatSetting.getNormalAssetPath()
            );
            tvSound.setText(currentSoundItem.getName());
            loadSound(0);
        }
        
        // 更新显示
        updateBpmDisplay();
        updateTimeSignatureDisplay();
        updateVolumeDisplay();
        
        // 更新指针显示
        ivZhizhen.setBpm(currentBPM);
        
        // 更新拍子指示视图
        beatIndicatorView.setBeatsPerMeasure(beatsPerMeasure);
        // The indicator restarts at beat 0, matching the reset in stopMetronome.
        beatIndicatorView.setCurrentBeatIndex(0);
    }
    
}
