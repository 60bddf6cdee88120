/*
 * Drives a tuner screen with four instrument modes: tab clicks go through switchMode, which stops
 * audio, clears highlights and rewrites the tabs, string labels and frequency texts. A string
 * click highlights that note, plays a bundled ogg sample through MediaPlayer (in every mode except
 * the special one) and restarts microphone tuning, first asking for the record permission if
 * needed. Tuning records 16-bit mono PCM at 44100 Hz on a background thread, estimates pitch by
 * counting zero crossings and posts each estimate to the UI thread, where it is compared with the
 * standard frequency text. The recorder, worker thread and player are shared fields; stopTuning
 * and stopPlaying tear them down before any restart and on pause or view destruction.
 */
package com.weltatra.jiepai.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.weltatra.jiepai.R;
import com.weltatra.jiepai.base.BaseFragment;
import com.weltatra.jiepai.databinding.FragmentTunerBinding;
import com.weltatra.jiepai.dialog.PermissionExplainDialog;
import com.sztle.admodule.activity.DataManager;
import com.sztle.admodule.apiprocessor.listener.IOutDataCallback;

import java.io.IOException;
import java.util.Locale;

/**
 * Fragment whose views come from mBinding, a FragmentTunerBinding held by BaseFragment; initView,
 * initListener and loadData are its setup hooks.
 */
public class TunerFragment extends BaseFragment<FragmentTunerBinding> {

    /**
     * Mode codes are the switch keys in updateCenterContent, updateFrequencyInfo and
     * getAssetPathForTextView; guitar is also the default branch of the first two, but
     * getAssetPathForTextView has no default, so an unknown mode gets no sample.
     */
    private static final int MODE_GUITAR = 0;
    private static final int MODE_UKULELE = 1;
    private static final int MODE_BASS = 2;
    private static final int MODE_SPECIAL = 3;

    /**
     * -1 means no mode has been applied to the current view yet; switchMode checks it to skip the
     * callback on the first application.
     */
    private int currentMode = -1;
    /**
     * At most one player is held at a time: playStringSound calls stopPlaying before creating a
     * new one, and stopPlaying releases it and clears the field.
     */
    private MediaPlayer mediaPlayer;

    // ====== 无源调音相关 ======
    private static final int SAMPLE_RATE = 44100;
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results carrying any
     * other code are ignored there.
     */
    private static final int REQUEST_RECORD_AUDIO = 1001;

    /**
     * Written on the main thread by startTuning and stopTuning, and read once per loop by the
     * worker thread.
     */
    private AudioRecord audioRecord;
    private Thread tuningThread;
    /**
     * volatile so the worker loop sees the false that stopTuning writes on the main thread and
     * exits.
     */
    private volatile boolean isTuning = false;

    @Override
    public void initView() {
        // currentMode is -1 here, either initially or after onDestroyView, so guitar is applied at
        // once instead of waiting for the DataManager callback.
        switchMode(MODE_GUITAR);
    }

    @Override
    public void initListener() {
        mBinding.llTabGuitar.setOnClickListener(v -> switchMode(MODE_GUITAR));
        mBinding.llTabUkulele.setOnClickListener(v -> switchMode(MODE_UKULELE));
        mBinding.llTabBass.setOnClickListener(v -> switchMode(MODE_BASS));
        mBinding.llTabSpecial.setOnClickListener(v -> switchMode(MODE_SPECIAL));

        // 普通模式点击音弦 → 播放样本音 + 开始调音
        View.OnClickListener stringClickListener = v -> {
            // The cast holds because this listener is attached only to the TextViews below.
            TextView tv = (TextView) v;
            onNormalStringClicked(tv);
            // 除特殊模式外,所有模式都播放样本音
            if (currentMode != MODE_SPECIAL) {
                playStringSound(tv);
            }
            // 每次点击都重新开始调音
            requestRecordPermissionAndStartTuning();
        };
        // tvLeft3 and tvRight3 are GONE in ukulele and bass modes, so only guitar mode can click
        // them and reach their sample paths.
        mBinding.tvLeft1.setOnClickListener(stringClickListener);
        mBinding.tvLeft2.setOnClickListener(stringClickListener);
        mBinding.tvLeft3.setOnClickListener(stringClickListener);
        mBinding.tvRight1.setOnClickListener(stringClickListener);
        mBinding.tvRight2.setOnClickListener(stringClickListener);
        mBinding.tvRight3.setOnClickListener(stringClickListener);

        // 特殊模式点击音 → 开始调音
        View.OnClickListener specialNoteClickListener = v -> {
            TextView tv = (TextView) v;
            // Special notes never play a sample; a click only highlights the note and restarts
            // tuning.
            onSpecialNoteClicked(tv);
            requestRecordPermissionAndStartTuning();
        };
        mBinding.tvSpecialLeft1.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialLeft2.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialLeft3.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialLeft4.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialLeft5.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialLeft6.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialRight1.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialRight2.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialRight3.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialRight4.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialRight5.setOnClickListener(specialNoteClickListener);
        mBinding.tvSpecialRight6.setOnClickListener(specialNoteClickListener);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the worker loop and releases the recorder and player along with the view, so
        // neither outlives the binding they update.
        stopTuning();
        stopPlaying();
        // A new view gets its mode applied again by initView.
        currentMode = -1;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tuning is not resumed automatically; only a later click, or a granted permission result,
        // calls startTuning again.
        stopTuning();
        stopPlaying();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO) {
            // Only one permission is requested, so only the first result is checked; on denial
            // nothing starts and the static frequency texts stay.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTuning();
            }
        }
    }

    // =============== 乐器模式切换 ===============
    private void switchMode(int newMode) {
        // Tapping the active tab does nothing, so playback and tuning keep running.
        if (currentMode == newMode) return;
        if (currentMode != -1) {
            // On a real switch the mode change and all view updates run only inside onEnd of this
            // callback; until onEnd is invoked the old mode stays in effect.
            DataManager.processName(getActivity(), "function_btn", new IOutDataCallback() {
                @Override
                public void onEnd() {
                    // Same sequence as the direct branch below; currentMode must be set first
                    // because every update method reads it.
                    currentMode = newMode;
                    stopTuning();
                    stopPlaying();
                    resetNormalStringBackgrounds();
                    resetSpecialNoteBackgrounds();
                    updateTabState();
                    updateCenterContent();
                    updateFrequencyInfo();
                }
            });
        } else {
            // First application of a mode for this view, done directly without the callback.
            currentMode = newMode;
            stopTuning();
            stopPlaying();
            resetNormalStringBackgrounds();
            resetSpecialNoteBackgrounds();
            updateTabState();
            updateCenterContent();
            updateFrequencyInfo();
        }
    }

    // 顶部乐器选中状态
    private void updateTabState() {
        // 选中状态
        mBinding.llTabGuitar.setSelected(currentMode == MODE_GUITAR);
        mBinding.llTabUkulele.setSelected(currentMode == MODE_UKULELE);
        mBinding.llTabBass.setSelected(currentMode == MODE_BASS);
        mBinding.llTabSpecial.setSelected(currentMode == MODE_SPECIAL);

        // 图标
        mBinding.ivGuitar.setImageResource(
                currentMode == MODE_GUITAR ? R.mipmap.icon_jita_select : R.mipmap.icon_jita_no);
        mBinding.ivUkulele.setImageResource(
                currentMode == MODE_UKULELE ? R.mipmap.icon_youkelili_select : R.mipmap.icon_youkelili_no);
        // Both branches use the same unselected icon, so the bass tab icon never changes.
        mBinding.ivBass.setImageResource(
                currentMode == MODE_BASS ? R.mipmap.icon_beisi_no : R.mipmap.icon_beisi_no); // 贝斯没有选中资源,保持no
        mBinding.ivSpecial.setImageResource(
                currentMode == MODE_SPECIAL ? R.mipmap.icon_teshu_select : R.mipmap.icon_teshu_no);

        // 文字颜色
        mBinding.tvGuitar.setTextColor(currentMode == MODE_GUITAR ? 0xFFFFFFFF : 0x80FFFFFF);
        mBinding.tvUkulele.setTextColor(currentMode == MODE_UKULELE ? 0xFFFFFFFF : 0x80FFFFFF);
        mBinding.tvBass.setTextColor(currentMode == MODE_BASS ? 0xFFFFFFFF : 0x80FFFFFF);
        mBinding.tvSpecial.setTextColor(currentMode == MODE_SPECIAL ? 0xFFFFFFFF : 0x80FFFFFF);
    }

    // 中间内容区域：普通模式 vs 特殊模式
    private void updateCenterContent() {
        // The special mode swaps in a separate twelve-note layout instead of relabelling the
        // string views.
        if (currentMode == MODE_SPECIAL) {
            mBinding.layoutNormalMode.setVisibility(View.GONE);
            mBinding.layoutSpecialMode.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutNormalMode.setVisibility(View.VISIBLE);
            mBinding.layoutSpecialMode.setVisibility(View.GONE);

            switch (currentMode) {
                case MODE_UKULELE:
                    mBinding.tvLeft1.setText("G");
                    mBinding.tvLeft2.setText("C");
                    mBinding.tvRight1.setText("E");
                    mBinding.tvRight2.setText("A");
                    // Ukulele and bass have four strings, so the third row is hidden; the guitar
                    // branch makes it visible again because the same views are reused across
                    // switches.
                    mBinding.tvLeft3.setVisibility(View.GONE);
                    mBinding.tvRight3.setVisibility(View.GONE);
                    break;
                case MODE_BASS:
                    mBinding.tvLeft1.setText("E");
                    mBinding.tvLeft2.setText("A");
                    mBinding.tvRight1.setText("D");
                    mBinding.tvRight2.setText("G");
                    mBinding.tvLeft3.setVisibility(View.GONE);
                    mBinding.tvRight3.setVisibility(View.GONE);
                    break;
                case MODE_GUITAR:
                default:
                    mBinding.tvLeft1.setText("D");
                    mBinding.tvLeft2.setText("A");
                    mBinding.tvLeft3.setText("E");
                    mBinding.tvRight1.setText("G");
                    mBinding.tvRight2.setText("B");
                    mBinding.tvRight3.setText("E");
                    mBinding.tvLeft3.setVisibility(View.VISIBLE);
                    mBinding.tvRight3.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    // 频率设定值（占位数据）
    private void updateFrequencyInfo() {
        // Writes fixed texts; tvStandardFreq is what updateFrequencyUI later parses as the
        // reference pitch, so these strings must stay parseable numbers. Special and guitar modes
        // share the same values.
        switch (currentMode) {
            case MODE_UKULELE:
                // 尤克里里默认四个音 g、c、e、a
                mBinding.tvStandardFreq.setText("60.0");
                mBinding.tvDetectFreq.setText("43.6");
                mBinding.ivDetectTrend.setImageResource(R.mipmap.low);
                break;
            case MODE_BASS:
                // 贝斯常用 e、a、d、g
                mBinding.tvStandardFreq.setText("110.0");
                mBinding.tvDetectFreq.setText("90.0");
                mBinding.ivDetectTrend.setImageResource(R.mipmap.low);
                break;
            case MODE_SPECIAL:
                mBinding.tvStandardFreq.setText("90.0");
                mBinding.tvDetectFreq.setText("140.1");
                mBinding.ivDetectTrend.setImageResource(R.mipmap.low);
                break;
            case MODE_GUITAR:
            default:
                mBinding.tvStandardFreq.setText("90.0");
                mBinding.tvDetectFreq.setText("140.1");
                mBinding.ivDetectTrend.setImageResource(R.mipmap.low);
                break;
        }
    }


    /**
     * 普通模式音弦点击：重置其他音弦背景，高亮被点击的音弦
     */
    private void onNormalStringClicked(TextView tv) {
        // Clearing all six first leaves exactly one string highlighted.
        resetNormalStringBackgrounds();
        tv.setBackgroundResource(R.drawable.circle_background2);
    }

    /**
     * 特殊模式音点击：重置其他音背景，高亮被点击的音
     */
    private void onSpecialNoteClicked(TextView tv) {
        resetSpecialNoteBackgrounds();
        tv.setBackgroundResource(R.drawable.circle_background2);
    }

    private void resetNormalStringBackgrounds() {
        mBinding.tvLeft1.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvLeft2.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvLeft3.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvRight1.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvRight2.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvRight3.setBackgroundResource(R.drawable.circle_background);
    }

    private void resetSpecialNoteBackgrounds() {
        // 所有特殊音恢复为默认圆底
        mBinding.tvSpecialLeft1.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialLeft2.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialLeft3.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialLeft4.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialLeft5.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialLeft6.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialRight1.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialRight2.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialRight3.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialRight4.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialRight5.setBackgroundResource(R.drawable.circle_background);
        mBinding.tvSpecialRight6.setBackgroundResource(R.drawable.circle_background);
    }

    // =============== 播放样本音 ===============
    /**
     * 播放调音样本音（assets 下的 ogg）。
     */
    private void playStringSound(TextView tv) {
        // getContext is null once the fragment is detached; returning here avoids touching assets
        // without a context.
        if (getContext() == null) return;
        String assetPath = getAssetPathForTextView(tv);
        if (assetPath == null) return;

        // Releases any sample still playing so overlapping clicks never keep two players.
        stopPlaying();
        try {
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor afd = getContext().getAssets().openFd(assetPath);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(), afd.getLength());
            // setDataSource has already taken the descriptor, offset and length, so the asset
            // descriptor can be closed before prepare.
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            // When the sample finishes the player is released and the field cleared, so finished
            // players are not kept.
            mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
        } catch (IOException e) {
            e.printStackTrace();
            // On a failed open or prepare the partly set up player is released through the same
            // path.
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (Exception e) {
                // Errors are only logged; the field is cleared either way so the next call starts
                // fresh.
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    /**
     * 根据当前乐器模式和被点击的弦，返回对应 assets 中的 ogg 文件路径。
     */
    private String getAssetPathForTextView(TextView tv) {
        // Returns null in special mode and for any view without a mapping, which makes
        // playStringSound return silently. Example: ukulele mode with tvLeft1 gives
        // "youkelili/g5.ogg".
        switch (currentMode) {
            case MODE_UKULELE:
                // 1弦:g5、2弦:c5、3弦:e5、4弦:a5
                if (tv == mBinding.tvLeft1) return "youkelili/g5.ogg";
                if (tv == mBinding.tvLeft2) return "youkelili/c5.ogg";
                if (tv == mBinding.tvRight1) return "youkelili/e5.ogg";
                if (tv == mBinding.tvRight2) return "youkelili/a5.ogg";
                break;

            case MODE_BASS:
                // 1弦:e、2弦:a、3弦:d、4弦:g
                if (tv == mBinding.tvLeft1) return "bass/bass_e.ogg";
                if (tv == mBinding.tvLeft2) return "bass/bass_a.ogg";
                if (tv == mBinding.tvRight1) return "bass/bass_d.ogg";
                if (tv == mBinding.tvRight2) return "bass/bass_g.ogg";
                break;

            case MODE_GUITAR:
                if (tv == mBinding.tvLeft1) return "jiata/d3.ogg";
                if (tv == mBinding.tvLeft2) return "jiata/a2.ogg";
                if (tv == mBinding.tvLeft3) return "jiata/e2.ogg";
                if (tv == mBinding.tvRight1) return "jiata/g3.ogg";
                if (tv == mBinding.tvRight2) return "jiata/b3.ogg";
                if (tv == mBinding.tvRight3) return "jiata/e4.ogg";
                break;
        }
        return null;
    }

    // =============== 调音 ===============
    // 已有录音权限则直接开始调音，否则先弹出说明对话框再申请权限
    private void requestRecordPermissionAndStartTuning() {
        // Without a context neither the permission check nor the dialog can run, so the click does
        // nothing further.
        if (getContext() == null) return;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            startTuning();
            return;
        }
        // The system prompt is requested only after the user confirms this explanation dialog; its
        // result arrives in onRequestPermissionsResult.
        PermissionExplainDialog dialog = PermissionExplainDialog.newInstance("麦克风权限使用说明",
                "用于采集乐器发出的声音，进行实时频率检测和调音。");
        dialog.setOnConfirmListener(() -> requestPermissions(
                new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO));
        dialog.show(getParentFragmentManager(), "PermissionExplainRecordTuner");
    }

    private void startTuning() {
        // Stopping first means each click restarts with a single recorder and a single worker
        // thread.
        stopTuning();
        int minBufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code when the rate or format is unsupported,
        // so tuning simply does not start.
        if (minBufferSize <= 0) return;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2);
        try {
            audioRecord.startRecording();
        } catch (IllegalStateException e) {
            // On failure isTuning stays false and no thread starts; the unstarted recorder is
            // released by the next stopTuning.
            e.printStackTrace();
            return;
        }
        isTuning = true;
        // 后台线程持续读取录音数据并估算频率，结果切回主线程显示
        tuningThread = new Thread(() -> {
            short[] buffer = new short[minBufferSize];
            while (isTuning) {
                // A local copy is read each pass, so when stopTuning clears the field the loop
                // breaks instead of dereferencing null.
                AudioRecord record = audioRecord;
                if (record == null) break;
                // read blocks until data arrives and returns a sample count or a negative error;
                // only positive counts are analysed.
                int read = record.read(buffer, 0, minBufferSize);
                if (read > 0) {
                    // Example: 4410 samples of a 440 Hz tone span 0.1 s, about 44 cycles and 88
                    // crossings, giving 88 * 44100 / 8820 = 440.
                    final double freq = estimateFrequency(buffer, read);
                    // A zero estimate (silence or no sign change) is dropped, and nothing is
                    // posted once the fragment has no activity.
                    if (freq > 0 && getActivity() != null) {
                        getActivity().runOnUiThread(() -> updateFrequencyUI(freq));
                    }
                }
            }
        });
        tuningThread.start();
    }

    private void stopTuning() {
        // Clearing the flag first lets the loop exit; join then waits at most 200 ms for the
        // current read before the recorder is stopped and released.
        isTuning = false;
        if (tuningThread != null) {
            try {
                tuningThread.join(200);
            } catch (InterruptedException ignored) {
            }
            tuningThread = null;
        }
        if (audioRecord != null) {
            try {
                // stop throws IllegalStateException when recording never started, as after a
                // failed startRecording; ignoring it lets release still run.
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    // 显示检测频率；偏差超过标准频率的 1% 时更新高/低提示
    private void updateFrequencyUI(double freq) {
        // One decimal place, formatted with the device locale.
        mBinding.tvDetectFreq.setText(String.format(Locale.getDefault(), "%.1f", freq));
        String standardText = mBinding.tvStandardFreq.getText().toString().trim();
        try {
            // Example: standard 90.0 gives a tolerance of 0.9; 91.0 shows high, 89.0 shows low,
            // and 89.5 lies within the band.
            double standard = Double.parseDouble(standardText);
            double diff = freq - standard;
            double tolerance = standard * 0.01;
            // Inside the tolerance band neither branch runs, so the trend icon keeps its previous
            // state.
            if (diff > tolerance) {
                mBinding.ivDetectTrend.setImageResource(R.mipmap.high);
            } else if (diff < -tolerance) {
                mBinding.ivDetectTrend.setImageResource(R.mipmap.low);
            }
        } catch (NumberFormatException ignored) {
        }
    }

    private double estimateFrequency(short[] buffer, int readSize) {
        int zeroCrossings = 0;
        // Counts sign changes between neighbouring samples; a zero sample counts once: positive to
        // zero is counted, but the following zero to negative is not, since zero is neither above
        // nor below zero.
        for (int i = 1; i < readSize; i++) {
            if ((buffer[i - 1] > 0 && buffer[i] <= 0) ||
                    (buffer[i - 1] < 0 && buffer[i] >= 0)) {
                zeroCrossings++;
            }
        }
        if (zeroCrossings == 0) return 0;
        // A full cycle has two crossings, so crossings divided by twice the duration (readSize /
        // SAMPLE_RATE seconds) gives cycles per second.
        return (double) (zeroCrossings * SAMPLE_RATE) / (2.0 * readSize);
    }

}
