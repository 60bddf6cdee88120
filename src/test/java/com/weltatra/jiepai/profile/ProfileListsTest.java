/*
 * Exercises the profile tab's counters and the recordings and beats lists against the app's Room
 * database. Rows saved with an audio file path are counted and listed as recordings, and rows
 * without one as beats. Each test empties the table, inserts rows through save on a worker thread,
 * builds the screens, then polls with waitFor, which idles the main looper between checks while
 * results arrive from other threads. The row, play and icon helpers read views of the list's
 * laid-out rows.
 */
package com.weltatra.jiepai.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatra.jiepai.MainActivity;
import com.weltatra.jiepai.MyBeatsActivity;
import com.weltatra.jiepai.MyRecordingsActivity;
import com.weltatra.jiepai.R;
import com.weltatra.jiepai.database.AppDatabase;
import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ProfileListsTest {

    private BeatSettingDao dao;

    @Before
    public void clear() throws Exception {
        // clear deletes every row before each test, so counts and list sizes start from zero.
        dao = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).beatSettingDao();
        off(() -> { dao.deleteAll(); return null; });
    }

    @Test
    public void profileCountsFollowSavesAndOpenTheLists() throws Exception {
        save("录音1", 1, "/x/1.wav");
        save("录音2", 2, "/x/2.wav");
        // Two rows with a path and three without must read as 2 recordings and 3 beats.
        for (int i = 0; i < 3; i++) save("节拍" + i, i, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_profile).performClick();
        TextView recordings = main.findViewById(R.id.tvRecordingsCount);
        TextView beats = main.findViewById(R.id.tvBeatsCount);
        waitFor(() -> "2个".contentEquals(recordings.getText()) && "3个".contentEquals(beats.getText()));

        // This beat is saved after the profile page is shown, and leaving the tab and coming back
        // is what makes the count read 4.
        save("节拍3", 3, null);
        main.findViewById(R.id.tab_metronome).performClick();
        main.findViewById(R.id.tab_profile).performClick();
        waitFor(() -> "4个".contentEquals(beats.getText()));

        int[] opens = {R.id.card_my_recordings, R.id.btn_go_listen_recordings, R.id.cardMyBeats, R.id.btnGoListenBeats};
        // getNextStartedActivity removes the intent it returns, so each pass sees the screen
        // started by its own click. The first two views open MyRecordingsActivity and the last two
        // open MyBeatsActivity.
        for (int i = 0; i < opens.length; i++) {
            main.findViewById(opens[i]).performClick();
            Class<?> screen = i < 2 ? MyRecordingsActivity.class : MyBeatsActivity.class;
            assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void recordingsPlayStopAndDeleteWithTheirFiles() throws Exception {
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), "take.wav");
        // A 64-byte file makes the path exist on disk. ShadowMediaPlayer is told that this source
        // lasts 1000 ms with no preparation delay, so playback starts and later completes.
        Files.write(wav.toPath(), new byte[64]);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The first recording points at a file that is never written. Create times 1000 and 2000
        // put 练习录音 at position 0, newest first.
        save("丢失的录音", 1000, wav.getParent() + "/gone.wav");
        save("练习录音", 2000, wav.getAbsolutePath());
        Activity screen = Robolectric.buildActivity(MyRecordingsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("练习录音", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        // The row whose file does not exist has its play button disabled and dimmed to alpha 0.3.
        ImageView missing = row(list, 1).findViewById(R.id.iv_play_pause);
        assertFalse(missing.isEnabled());
        assertEquals(0.3f, missing.getAlpha(), 0.01f);

        // Each tap on the first row toggles between the stop and the play icon.
        play(list).performClick();
        assertEquals(R.mipmap.icon_stop, icon(list));
        play(list).performClick();
        assertEquals(R.mipmap.icon_play, icon(list));
        play(list).performClick();
        assertEquals(R.mipmap.icon_stop, icon(list));
        // 1500 ms of looper time pass the 1000 ms duration set above, so completion alone brings
        // back the play icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(R.mipmap.icon_play, icon(list)); // the end of the file stops it

        // Deleting the row also deletes its file from disk, and the other recording stays in the
        // database.
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(wav.exists());
        assertEquals(1, (int) off(dao::getRecordingsCount));
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals("暂无录音", ((TextView) screen.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void beatsListDeletes() throws Exception {
        // Two beats and one recording: the list holds only the two beats, with the newest (create
        // time 2000) on top, so the first delete removes 新节拍.
        save("旧节拍", 1000, null);
        save("新节拍", 2000, null);
        save("录音", 3000, "/x/r.wav");
        Activity screen = Robolectric.buildActivity(MyBeatsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_empty).getVisibility());
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("旧节拍", off(dao::getBeatsList).get(0).getName());
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> screen.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // Deleting every beat leaves the recording in place.
        assertEquals(1, (int) off(dao::getRecordingsCount));
    }

    @Test
    public void playingASavedBeatLoadsItIntoTheMetronome() throws Exception {
        BeatSetting waltz = new BeatSetting("华尔兹", 137, 3, 4, "牛铃", "beat/niulin/01.wav", "beat/niulin/02.wav", 80, 35);
        long id = off(() -> dao.insert(waltz));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.tab_profile).performClick();
        main.get().findViewById(R.id.btnGoListenBeats).performClick();
        Intent open = shadowOf(main.get()).getNextStartedActivity();
        // The beats screen is built from the intent that main started, so it receives whatever
        // main sent.
        Activity beats = Robolectric.buildActivity(MyBeatsActivity.class, open).setup().get();
        RecyclerView list = beats.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        // Playing a beat starts MainActivity with the beat's row id as EXTRA_BEAT_ID and finishes
        // the list screen.
        play(list).performClick();
        Intent back = shadowOf(beats).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(id, back.getLongExtra(MainActivity.EXTRA_BEAT_ID, -1));
        assertTrue(beats.isFinishing());

        // newIntent hands the intent to the existing MainActivity. The beat loads asynchronously,
        // so the BPM text is polled before the metronome tab, time signature, sound and volume are
        // checked, and the volume matches the 35 passed to BeatSetting.
        main.newIntent(back);
        TextView bpm = main.get().findViewById(R.id.tv_bpm_value);
        waitFor(() -> "137".contentEquals(bpm.getText()));
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("metronome").isVisible());
        assertEquals("3/4", text(main.get(), R.id.tv_time_signature));
        assertEquals("牛铃", text(main.get(), R.id.tv_sound));
        assertEquals("35%", text(main.get(), R.id.tv_volume));
    }

    /**
     * Every saved row has the same settings. Only the name, the create time (which orders the
     * lists) and the audio path (null for a beat) vary.
     */
    private void save(String name, long createTime, String audioFilePath) throws Exception {
        BeatSetting setting = new BeatSetting(name, 100, 4, 4, "木鱼", "beat/muyu/01.wav", "beat/muyu/02.wav", 100, 100);
        setting.setCreateTime(createTime);
        setting.setAudioFilePath(audioFilePath);
        off(() -> dao.insert(setting));
    }

    // Room refuses queries on the main thread
    private static <T> T off(Callable<T> work) throws Exception {
        // Each call submits to a new single-thread executor and blocks in get, so the insert or
        // query is finished before the test moves on. A failure surfaces as an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Idles the main looper once, then again every 20 ms until the condition holds, and fails with
     * "timed out" after 5 seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter changes bind before the view holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ImageView play(RecyclerView list) {
        return row(list, 0).findViewById(R.id.iv_play_pause);
    }

    private static int icon(RecyclerView list) {
        // Returns the resource id that the play button's drawable was created from, which tells
        // the play and stop icons apart.
        return shadowOf(play(list).getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
