/*
 * Exercises the beat-setting DAO end to end against the app's Room database. It stores one plain
 * beat and one row that carries an audio file path, then reads them back by id and by name. The
 * counts and lists must split the rows into beats and recordings by that path. The test then
 * updates, deletes and clears rows. Every DAO call goes through a helper that runs it on one
 * worker thread and waits for the result.
 */
package com.weltatra.jiepai.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weltatra.jiepai.database.dao.BeatSettingDao;
import com.weltatra.jiepai.database.entity.BeatSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class BeatSettingDaoTest {

    /**
     * One background thread serves every call, so the calls run one after another in the order the
     * test submits them.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    // Room refuses queries on the main thread, as the app's own code knows
    private <T> T off(Callable<T> work) throws Exception {
        // get() blocks until the work ends and rethrows any failure wrapped in an
        // ExecutionException, so a failed query fails the test.
        return worker.submit(work).get();
    }

    @Test
    public void savesReadsUpdatesAndDeletesBeatsAndRecordings() throws Exception {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // getInstance must hand back one shared database for the same application.
        assertSame(database, AppDatabase.getInstance(RuntimeEnvironment.getApplication()));
        BeatSettingDao dao = database.beatSettingDao();
        // Empties the table first so that the counts of exactly one below hold.
        off(() -> { dao.deleteAll(); return null; });

        // Taken before the insert, so the stored creation time must be at or after it.
        long before = System.currentTimeMillis();
        // The arguments map, in order, to name, tempo, beats per measure, denominator, sound name,
        // accent asset, normal asset, and note and master volume percents, as the getters read
        // them back.
        BeatSetting beat = new BeatSetting("华尔兹", 90, 3, 4, "木鱼", "beat/muyu/01.wav", "beat/muyu/02.wav", 80, 50);
        long beatId = off(() -> dao.insert(beat));
        BeatSetting recording = new BeatSetting("练习", 120, 4, 4, "牛铃", "beat/niulin/01.wav", "beat/niulin/02.wav", 100, 100);
        // Setting an audio file path moves this row from the beat counts and lists to the
        // recording ones. With two rows stored, each side reports one while getAll returns both.
        recording.setAudioFilePath("/music/recording_1.wav");
        long recordingId = off(() -> dao.insert(recording));

        BeatSetting byId = off(() -> dao.getById(beatId));
        assertEquals("华尔兹", byId.getName());
        assertEquals(90, byId.getBpm());
        assertEquals(3, byId.getBeatsPerMeasure());
        assertEquals(4, byId.getBeatDenominator());
        assertEquals("beat/muyu/02.wav", byId.getNormalAssetPath());
        assertEquals(80, byId.getNoteVolumePercent());
        assertEquals(50, byId.getMasterVolumePercent());
        assertTrue(byId.getCreateTime() >= before);
        assertNull(byId.getAudioFilePath());
        assertEquals(recordingId, off(() -> dao.getByName("练习")).getId());

        assertEquals(1, (int) off(dao::getBeatsCount));
        assertEquals(beatId, off(dao::getBeatsList).get(0).getId());
        assertEquals(1, (int) off(dao::getRecordingsCount));
        assertEquals("/music/recording_1.wav", off(dao::getRecordingsList).get(0).getAudioFilePath());
        assertEquals(2, off(dao::getAll).size());

        byId.setBpm(100);
        off(() -> { dao.update(byId); return null; });
        assertEquals(100, off(() -> dao.getById(beatId)).getBpm());

        // Deleting by entity removes the row, so getById then returns null.
        off(() -> { dao.delete(byId); return null; });
        assertNull(off(() -> dao.getById(beatId)));
        assertEquals(0, (int) off(dao::getBeatsCount));

        // deleteAll also takes the recording row, leaving the recording count at zero.
        off(() -> { dao.deleteAll(); return null; });
        assertEquals(0, (int) off(dao::getRecordingsCount));
    }
}
