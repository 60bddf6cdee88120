/*
 * Checks the metronome tab through its views, the way a user would: taps, drags on the tempo knob
 * and number wheels, and dialogs found by fragment tag, all on a 360×640 dp screen. Sound is
 * observed through the AssetSoundPool shadow's static log and compared byte for byte with the
 * app's assets. Fake time advances on the paused main looper in beat-sized steps. The microphone
 * is faked through Robolectric's AudioRecord source so recordings can be checked against the exact
 * PCM handed out. Room rows are read on a worker thread, and the helpers poll until asynchronous
 * saves land.
 */
package com.weltatra.jiepai.metronome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioRecord;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.jiepai.MainActivity;
import com.weltatra.jiepai.R;
import com.weltatra.jiepai.database.AppDatabase;
import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;
import com.weltatra.jiepai.view.BeatIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

/** The metronome tab as a user finds it after the app's start, on a phone's screen (the page scrolls). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AssetSoundPool.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class MetronomeTabTest {

    /**
     * One beat at the starting tempo of 260, in whole milliseconds: 60000 / 260 = 230.77,
     * truncated to 230. The first test shows the second beat is due by then.
     */
    static final int BEAT_MS = 60000 / 260;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    BeatSettingDao dao;

    @Before
    public void openTab() throws Exception {
        // The play log is static and outlives each test, so it is emptied before the activity
        // plays anything.
        AssetSoundPool.PLAYED.clear();
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).beatSettingDao();
        // Rows left by an earlier test would break the exact row counts that waitForRows asserts.
        off(() -> { dao.deleteAll(); return null; });
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lets the tab finish attaching and laying out before the first tap.
        idle(0);
    }

    @Test
    public void startPlaysAccentThenNormalBeatsAndStopResets() throws Exception {
        click(R.id.btn_start_stop);
        assertEquals("暂停", text(R.id.btSTART));
        assertEquals(R.mipmap.icon_stop, icon(R.id.ivStart));
        // The first beat plays at once, as the accent sound at full left volume, with the first
        // dot lit.
        assertPlayed(1, "beat/muyu/01.wav", 1f);
        assertEquals(0, dots()[1]);
        // One millisecond short of a beat, nothing more has played. The next millisecond brings
        // the normal sound at 0.9 of the accent's volume, with the second dot lit.
        idle(BEAT_MS - 1);
        assertEquals(1, AssetSoundPool.PLAYED.size());
        idle(1);
        assertPlayed(2, "beat/muyu/02.wav", 0.9f);
        assertEquals(1, dots()[1]);
        // In 4/4 the fifth play opens the second measure, so it is the accent again.
        idle(3 * BEAT_MS);
        assertPlayed(5, "beat/muyu/01.wav", 1f);
        idle(BEAT_MS);
        assertEquals(1, dots()[1]);

        // Stopping lights the first dot again and freezes the log at six plays: the five above
        // plus the one heard during the last idle.
        click(R.id.btn_start_stop);
        assertEquals("开始", text(R.id.btSTART));
        assertEquals(R.mipmap.icon_play, icon(R.id.ivStart));
        assertEquals(0, dots()[1]);
        idle(5 * BEAT_MS);
        assertEquals(6, AssetSoundPool.PLAYED.size());
    }

    @Test
    public void leavingTheAppWhilePlayingStopsTheBeat() {
        click(R.id.btn_start_stop);
        // Pausing, stopping and destroying the activity must cancel the scheduled beats, so only
        // the first play is logged.
        controller.pause().stop().destroy();
        idle(5 * BEAT_MS);
        assertEquals(1, AssetSoundPool.PLAYED.size());
    }

    @Test
    public void plusAndMinusChangeTheShownTempo() {
        // The tab opens at 260, and each button tap moves the tempo by one.
        assertEquals("260", text(R.id.tv_bpm_value));
        click(R.id.btn_increase_bpm);
        assertEquals("261", text(R.id.tv_bpm_value));
        click(R.id.btn_decrease_bpm);
        click(R.id.btn_decrease_bpm);
        assertEquals("259", text(R.id.tv_bpm_value));
    }

    @Test
    public void knobTurnsTenDegreesABeatPerMinuteAndSharesTheTempoWithTheButtons() throws Exception {
        // At ten degrees per beat per minute, +100 degrees gives +10 and −200 gives −20. The knob
        // also plays the notice sound, so the last logged play is that asset.
        turn(100);
        assertEquals("270", text(R.id.tv_bpm_value));
        assertPlayed(AssetSoundPool.PLAYED.size(), "beat/notice.wav", 1f);
        turn(-200);
        assertEquals("250", text(R.id.tv_bpm_value));
        // Buttons and knob share one tempo: the button's step from 250 is kept when the knob adds
        // its next 10 degrees.
        click(R.id.btn_increase_bpm);
        assertEquals("251", text(R.id.tv_bpm_value));
        turn(10);
        assertEquals("252", text(R.id.tv_bpm_value));
    }

    @Test
    public void tempoIsHeldTo60To400() {
        // 1500 degrees would add 150 to 260, giving 410, which is held at 400. −3500 degrees would
        // take 350 from 400, leaving 50, which is held at 60. The buttons cannot pass either
        // bound.
        turn(1500);
        assertEquals("400", text(R.id.tv_bpm_value));
        click(R.id.btn_increase_bpm);
        assertEquals("400", text(R.id.tv_bpm_value));
        turn(-3500);
        assertEquals("60", text(R.id.tv_bpm_value));
        click(R.id.btn_decrease_bpm);
        assertEquals("60", text(R.id.tv_bpm_value));
        // Drops the knob's notice plays so the counts start from the beat. At 60 beats per minute
        // a beat lasts 1000 ms, so the second play comes at exactly the thousandth millisecond.
        AssetSoundPool.PLAYED.clear();
        click(R.id.btn_start_stop);
        idle(999);
        assertEquals(1, AssetSoundPool.PLAYED.size());
        idle(1);
        assertEquals(2, AssetSoundPool.PLAYED.size());
    }

    @Test
    public void timeSignatureDialogConfirmsThreeEightAndCancelKeepsIt() {
        click(R.id.card_time_signature);
        View dialog = dialog("TimeSignature");
        // Numerator wheel value 3 and denominator wheel value 2 show as 3/8. The indicator then
        // draws three dots with the first lit.
        pick(dialog.findViewById(R.id.picker_numerator), 3);
        pick(dialog.findViewById(R.id.picker_denominator), 2);
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("3/8", text(R.id.tv_time_signature));
        assertArrayEquals(new int[]{3, 0}, dots());

        // A wheel change followed by cancel leaves both the label and the dot count as they were.
        click(R.id.card_time_signature);
        dialog = dialog("TimeSignature");
        pick(dialog.findViewById(R.id.picker_numerator), 5);
        click(dialog.findViewById(R.id.btn_cancel));
        assertEquals("3/8", text(R.id.tv_time_signature));
        assertEquals(3, dots()[0]);
    }

    @Test
    public void changingTheMeterWhilePlayingRestartsTheMeasure() {
        click(R.id.btn_start_stop);
        idle(2 * BEAT_MS);
        // After two beats the third dot, index 2, is lit.
        assertEquals(2, dots()[1]);
        click(R.id.card_time_signature);
        View dialog = dialog("TimeSignature");
        pick(dialog.findViewById(R.id.picker_numerator), 2);
        // Confirming a two-beat meter mid-measure makes the next beat, the fourth play, an accent
        // on the first of two dots. Two beats later, the sixth play is an accent again.
        click(dialog.findViewById(R.id.btn_confirm));
        idle(BEAT_MS);
        assertPlayed(4, "beat/muyu/01.wav", 1f);
        assertArrayEquals(new int[]{2, 0}, dots());
        idle(2 * BEAT_MS);
        assertPlayed(6, "beat/muyu/01.wav", 1f);
    }

    @Test
    public void volumeDialogPreviewsConfirmsAndCancels() {
        click(R.id.card_volume);
        View dialog = dialog("VolumeSettings");
        ((SeekBar) dialog.findViewById(R.id.seek_master_volume)).setProgress(50);
        // With master at 50% and one tap on note minus, the expected preview volumes equal 0.5 ×
        // 0.99 = 0.495 for the accent and 0.495 × 0.9 = 0.4455 for the normal beat.
        click(dialog.findViewById(R.id.btn_note_minus));
        TextView preview = dialog.findViewById(R.id.btn_preview_toggle);
        click(preview);
        assertEquals("暂停试听", preview.getText().toString());
        assertPlayed(1, "beat/muyu/01.wav", 0.495f);
        idle(BEAT_MS);
        assertPlayed(2, "beat/muyu/02.wav", 0.4455f);
        // Stopping the preview halts its beats: three beats later the log still holds two plays.
        click(preview);
        assertEquals("点击试听", preview.getText().toString());
        idle(3 * BEAT_MS);
        assertEquals(2, AssetSoundPool.PLAYED.size());
        // Confirm shows the master percent on the card, and the main beat then plays with the
        // confirmed volumes.
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("50%", text(R.id.tv_volume));
        click(R.id.btn_start_stop);
        assertPlayed(3, "beat/muyu/01.wav", 0.495f);
        click(R.id.btn_start_stop);

        click(R.id.card_volume);
        dialog = dialog("VolumeSettings");
        ((SeekBar) dialog.findViewById(R.id.seek_master_volume)).setProgress(20);
        // Cancel discards the new master value, so the card keeps 50%.
        click(dialog.findViewById(R.id.btn_cancel));
        assertEquals("50%", text(R.id.tv_volume));
    }

    @Test
    public void soundDialogListsNineSoundsPreviewsAndConfirmsOne() {
        click(R.id.card_sound);
        RecyclerView list = dialog("SoundSelector").findViewById(R.id.recycler_sounds);
        // Nine sounds sit in two columns, and position 4 is the one the test selects.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        View metal = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("金属", ((TextView) metal.findViewById(R.id.tv_sound_name)).getText().toString());
        // Tapping a sound previews its normal-beat asset once at full volume, before anything is
        // confirmed.
        click(metal);
        assertPlayed(1, "beat/jinshu/02.wav", 1f);
        click(dialog("SoundSelector").findViewById(R.id.btn_confirm));
        assertEquals("金属", text(R.id.tv_sound));
        // After confirm, the metronome uses the chosen sound's accent and normal assets.
        click(R.id.btn_start_stop);
        assertPlayed(2, "beat/jinshu/01.wav", 1f);
        idle(BEAT_MS);
        assertPlayed(3, "beat/jinshu/02.wav", 0.9f);
        click(R.id.btn_start_stop);

        click(R.id.card_sound);
        list = dialog("SoundSelector").findViewById(R.id.recycler_sounds);
        // Selecting another sound and then cancelling keeps the confirmed one.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        click(dialog("SoundSelector").findViewById(R.id.btn_cancel));
        assertEquals("金属", text(R.id.tv_sound));
    }

    @Test
    public void saveBeatStoresTheCurrentSettingsAndRefusesAnEmptyName() throws Exception {
        click(R.id.btn_increase_bpm);
        click(R.id.btn_download);
        EditText name = dialog("SaveBeat").findViewById(R.id.et_beat_name);
        // The save dialog opens with a default name: a fixed prefix followed by 14 digits.
        assertTrue(name.getText().toString().matches("我的节拍\\d{14}"));
        // A whitespace-only name counts as empty: a toast appears and the dialog stays open.
        name.setText("  ");
        click(dialog("SaveBeat").findViewById(R.id.btn_save));
        assertEquals("请输入节拍名称", ShadowToast.getTextOfLatestToast());
        assertTrue(shown("SaveBeat"));
        name.setText("练习");
        click(dialog("SaveBeat").findViewById(R.id.btn_save));
        assertFalse(shown("SaveBeat"));

        // The save finishes asynchronously, so the row is polled for. It holds 261 from the one
        // button tap, the default 4/4 meter and sound, and both volumes at 100.
        BeatSetting beat = waitForRows(1).get(0);
        assertEquals("练习", beat.getName());
        assertEquals(261, beat.getBpm());
        assertEquals(4, beat.getBeatsPerMeasure());
        assertEquals(4, beat.getBeatDenominator());
        assertEquals("木鱼", beat.getSoundName());
        assertEquals("beat/muyu/01.wav", beat.getAccentAssetPath());
        assertEquals("beat/muyu/02.wav", beat.getNormalAssetPath());
        assertEquals(100, beat.getNoteVolumePercent());
        assertEquals(100, beat.getMasterVolumePercent());
    }

    @Test
    public void microphoneAsksForPermissionThenRecordsAWavAndSavesIt() throws Exception {
        click(R.id.btn_microphone);
        click(dialog("PermissionExplainRecordMetronome").findViewById(R.id.btn_know));
        // First pass: the explanation dialog leads to the system request. A denial shows a toast
        // and keeps the idle microphone icon.
        answerMicrophonePermission(PackageManager.PERMISSION_DENIED);
        assertEquals("需要录音权限才能使用此功能", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_record_no, icon(R.id.btn_microphone));

        // Second pass: the fake microphone holds 4096 bytes, and the permission is granted both in
        // the app's state and in the answer delivered to the activity.
        microphoneGives(pcm(0, 4096));
        click(R.id.btn_microphone);
        click(dialog("PermissionExplainRecordMetronome").findViewById(R.id.btn_know));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answerMicrophonePermission(PackageManager.PERMISSION_GRANTED);
        byte[] pcm = recorded();
        EditText name = dialog("SaveRecording").findViewById(R.id.et_record_name);
        assertTrue(name.getText().toString().matches("我的录音\\d{14}"));
        name.setText("");
        // An empty name is refused with a toast. A real name saves the recording as a row with an
        // audio file path.
        click(dialog("SaveRecording").findViewById(R.id.btn_start));
        assertEquals("请输入录音名称", ShadowToast.getTextOfLatestToast());
        name.setText("练习录音");
        click(dialog("SaveRecording").findViewById(R.id.btn_start));

        BeatSetting row = waitForRows(1).get(0);
        assertEquals("练习录音", row.getName());
        File wav = new File(row.getAudioFilePath());
        // The WAV lies one directory below the app's external Music folder.
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_MUSIC), wav.getParentFile().getParentFile());
        // Checks the standard 44-byte PCM WAV header in little-endian order. Fields run: fmt chunk
        // size 16, format 1, 2 channels, 44100 Hz, byte rate 44100 × 4 = 176400, block align 4 (2
        // channels × 16 bits), 16 bits per sample, then the data chunk.
        ByteBuffer file = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(file.array(), 0, 4, "US-ASCII"));
        assertEquals("WAVEfmt ", new String(file.array(), 8, 8, "US-ASCII"));
        assertEquals(16, file.getInt(16));
        assertEquals(1, file.getShort(20));
        assertEquals(2, file.getShort(22));
        assertEquals(44100, file.getInt(24));
        assertEquals(44100 * 4, file.getInt(28));
        assertEquals(4, file.getShort(32));
        assertEquals(16, file.getShort(34));
        assertEquals("data", new String(file.array(), 36, 4, "US-ASCII"));
        assertWavLengths(wav, pcm);
    }

    @Test
    public void wavHeaderCountsOnlyTheBytesRead() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The reads are 7 bytes, an error code, 20001 bytes, 0, and 2 bytes. Only the byte reads
        // count, so the data must hold 7 + 20001 + 2 = 20010 bytes in a 20054-byte file.
        microphoneGives(pcm(1, 7), AudioRecord.ERROR_INVALID_OPERATION, pcm(2, 20001), 0, pcm(3, 2));
        // With the permission already granted, one tap starts recording straight away.
        click(R.id.btn_microphone);
        byte[] pcm = recorded();
        click(dialog("SaveRecording").findViewById(R.id.btn_start));
        assertWavLengths(new File(waitForRows(1).get(0).getAudioFilePath()), pcm);
    }

    @Test
    public void stopLetsTheReadInProgressEndBeforeTheMicrophoneIsReleased() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        byte[] last = pcm(4, 64);
        AtomicBoolean reading = new AtomicBoolean(), readWhileReleased = new AtomicBoolean();
        // the microphone's read returns a moment after the recorder is stopped
        ShadowAudioRecord.setSourceProvider(recorder -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Flags that the recording thread is inside a read, so the test knows when to tap
                // stop.
                reading.set(true);
                while (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) LockSupport.parkNanos(5_000_000);
                LockSupport.parkNanos(200_000_000);
                if (recorder.getState() != AudioRecord.STATE_INITIALIZED) readWhileReleased.set(true);
                System.arraycopy(last, 0, data, offset, last.length);
                return last.length;
            }
        });
        click(R.id.btn_microphone);
        // Waits up to 2 s (200 × 10 ms) for the recording thread to enter its first read.
        for (int i = 0; i < 200 && !reading.get(); i++) Thread.sleep(10);
        click(R.id.btn_microphone);
        // The stop tap must not release the recorder while that read is in progress. The 64 bytes
        // the read returns must then make up the file's whole data.
        assertFalse(readWhileReleased.get());
        click(dialog("SaveRecording").findViewById(R.id.btn_start));
        assertWavLengths(new File(waitForRows(1).get(0).getAudioFilePath()), last);
    }

    static byte[] pcm(int seed, int length) {
        byte[] pcm = new byte[length];
        // Gives deterministic bytes: each is seed × 31 + i × 7 cut to its low 8 bits, so chunks
        // from different seeds differ. For example, seed 1 starts 31, 38, 45.
        for (int i = 0; i < length; i++) pcm[i] = (byte) (seed * 31 + i * 7);
        return pcm;
    }

    /** The system's answer to the pending request for the microphone, as the activity gets it. */
    void answerMicrophonePermission(int result) {
        // The activity must have asked for exactly the microphone permission. Its request code is
        // echoed back in the answer.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        // Calls Activity's internal result dispatch through reflection, with the extras the system
        // would fill in. The activity therefore receives the answer through its permission-result
        // callback. idle then runs whatever that posts.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
        idle(0);
    }

    /**
     * Shared with the recording thread: the queue is polled there, and given collects every byte
     * chunk handed out.
     */
    Deque<Object> queue;
    ByteArrayOutputStream given;

    /** The microphone gives these reads (byte chunks or result codes), then silence. */
    void microphoneGives(Object... reads) {
        // A concurrent deque, because the recorder polls it off the main thread while recorded()
        // checks isEmpty from the test thread.
        queue = new ConcurrentLinkedDeque<>(Arrays.asList(reads));
        given = new ByteArrayOutputStream();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // A byte chunk is copied into the caller's buffer and logged in given, and an
                // Integer is returned as the read's result code. An empty queue sleeps 5 ms and
                // returns zero bytes, so the recording loop does not spin.
                Object read = queue.poll();
                if (read instanceof byte[]) {
                    byte[] bytes = (byte[]) read;
                    System.arraycopy(bytes, 0, data, offset, bytes.length);
                    given.write(bytes, 0, bytes.length);
                    return bytes.length;
                }
                if (read != null) return (Integer) read;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return 0;
            }
        });
    }

    /** Recording has started: waits for the reads, taps stop; returns the PCM given. */
    byte[] recorded() throws Exception {
        assertEquals("开始录音", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_record_select, icon(R.id.btn_microphone));
        // Waits up to 2 s for the recording thread to drain every queued read before tapping stop.
        for (int i = 0; i < 200 && !queue.isEmpty(); i++) Thread.sleep(10);
        click(R.id.btn_microphone);
        assertEquals("录音已停止", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_record_no, icon(R.id.btn_microphone));
        // Only byte chunks were logged, so this is exactly the PCM the file should hold.
        return given.toByteArray();
    }

    static void assertWavLengths(File wav, byte[] pcm) throws Exception {
        byte[] file = Files.readAllBytes(wav.toPath());
        ByteBuffer header = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        // A 44-byte header precedes the data. The RIFF size at offset 4 is 36 plus the data
        // length, and the data size at 40 is the data length. For 4096 bytes that gives a
        // 4140-byte file storing 4132 and 4096.
        assertEquals(44 + pcm.length, file.length);
        assertEquals(36 + pcm.length, header.getInt(4));
        assertEquals(pcm.length, header.getInt(40));
        assertArrayEquals(pcm, Arrays.copyOfRange(file, 44, file.length));
    }

    // ---- helpers

    static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    /** Room refuses queries on the main thread. */
    static <T> T off(Callable<T> work) throws Exception {
        // Blocks until the work is done. A single worker thread keeps the calls in submission
        // order.
        return WORKER.submit(work).get();
    }

    List<BeatSetting> waitForRows(int count) throws Exception {
        // Polls for up to 5 s every 20 ms, running the main looper each time so saves that post
        // back to it can finish. It then asserts the exact count, so too many rows fail as well.
        long end = System.currentTimeMillis() + 5000;
        List<BeatSetting> rows = off(dao::getAll);
        while (rows.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle(0);
            rows = off(dao::getAll);
        }
        assertEquals(count, rows.size());
        return rows;
    }

    static void idle(long ms) {
        // Advances fake time on the paused main looper, running everything due up to then. An
        // argument of 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void click(int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        // Fails on a view hidden itself or through an ancestor, since a user could not tap it.
        assertTrue(view.isShown());
        view.performClick();
        idle(0);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int icon(int id) {
        // Reads back which drawable resource the image was created from, for comparison against
        // mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    View dialog(String tag) {
        assertTrue(tag, shown(tag));
        // requireView throws if the dialog fragment has no view.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    boolean shown(String tag) {
        DialogFragment f = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // False when no fragment has the tag, or when its dialog does not exist or is not showing.
        return f != null && f.getDialog() != null && f.getDialog().isShowing();
    }

    /** The count-th play was this asset at this left volume. */
    void assertPlayed(int count, String asset, float volume) {
        List<AssetSoundPool.Play> played = AssetSoundPool.PLAYED;
        // The count also proves nothing else has played. The play is compared by file bytes,
        // because the shadow logs loaded bytes rather than asset names.
        assertEquals(count, played.size());
        try (InputStream in = activity.getAssets().open(asset)) {
            assertArrayEquals(asset, in.readAllBytes(), played.get(count - 1).data);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        assertEquals(volume, played.get(count - 1).volume, 0.0001f);
    }

    /** Number of dots the indicator draws and which one is lit. */
    int[] dots() {
        // Counts the circles onDraw draws on a recording Canvas. The circle drawn with that one
        // paint colour gives the lit index, and -1 remains when no circle has that colour.
        int[] dots = {0, -1};
        ((BeatIndicatorView) activity.findViewById(R.id.beatIndicator)).onDraw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                if (paint.getColor() == 0xFF3CB7EA) dots[1] = dots[0];
                dots[0]++;
            }
        });
        return dots;
    }

    /**
     * Each event is stamped 50 ms after the previous one, so gestures see time move. The field is
     * static and keeps rising across tests.
     */
    static long eventTime;

    static void touch(View view, int action, double x, double y) {
        // Uses down time 0 and meta state 0. The event is recycled once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, eventTime += 50, action, (float) x, (float) y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags a finger round the knob, through the window, by this many degrees, clockwise when positive. */
    void turn(double degrees) {
        View knob = activity.findViewById(R.id.ivzhizhen);
        View window = activity.getWindow().getDecorView();
        int[] corner = new int[2];
        knob.getLocationInWindow(corner);
        double x = corner[0] + knob.getWidth() / 2.0, y = corner[1] + knob.getHeight() / 2.0;
        // The finger comes down above the centre, 40% of the knob's height away, where the arc's
        // angle is −90 degrees.
        touch(window, MotionEvent.ACTION_DOWN, x, y - knob.getHeight() * 0.4);
        // the knob only notes where the first move lands; the turn counts from there
        int steps = (int) Math.ceil(Math.abs(degrees) / 15);
        // Moves in steps of at most 15 degrees. For 100 degrees, ceil(6.67) = 7 steps give 8
        // moves, from −89 up to 11 degrees. Angles grow clockwise on screen because y points down.
        for (int i = 0; i <= steps; i++) {
            double at = Math.toRadians(-89 + degrees * i / steps);
            touch(window, MotionEvent.ACTION_MOVE, x + knob.getWidth() * 0.4 * Math.cos(at), y + knob.getHeight() * 0.4 * Math.sin(at));
        }
        // Lifting the finger at the centre ends the gesture, and idle lets the tempo change reach
        // the views.
        touch(window, MotionEvent.ACTION_UP, x, y);
        idle(0);
    }

    /** Drags the wheel up or down until it shows this value. */
    static void pick(NumberPicker picker, int value) {
        float x = picker.getWidth() / 2f, y = picker.getHeight() / 2f;
        // Moves 2 px per event: upward while the wheel must reach a higher value, downward
        // otherwise.
        int step = picker.getValue() < value ? -2 : 2;
        touch(picker, MotionEvent.ACTION_DOWN, x, y);
        // Stops as soon as the wheel shows the value, or after 500 moves. The final assert catches
        // a miss.
        for (int i = 0; i < 500 && picker.getValue() != value; i++) {
            touch(picker, MotionEvent.ACTION_MOVE, x, y += step);
        }
        touch(picker, MotionEvent.ACTION_UP, x, y);
        assertEquals(value, picker.getValue());
    }
}
