/*
 * Tests the tuner tab with Robolectric shadows for the microphone and media players. openTuner
 * installs the hooks before MainActivity is built, so every AudioRecord the tuner creates reads
 * generated samples and every MediaPlayer is collected in players. The tuner reads the microphone
 * away from the test thread, so toneHz, wave and record are volatile and tests poll with waitFor
 * while idling the main looper. Tests switch modes, tap string labels and compare texts, icons,
 * backgrounds and player data sources. stopTuning pauses the activity after each test if it is
 * still resumed.
 */
package com.weltatra.jiepai.tuner;

import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.weltatra.jiepai.MainActivity;
import com.weltatra.jiepai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The 调音器 tab from MainActivity, with a microphone that hears a steady sine of toneHz. */
@RunWith(RobolectricTestRunner.class)
public class TunerTest {

    /**
     * The six normal-mode string labels in display order. strings() joins the visible ones, so
     * guitar reads DAEGBE, and ukulele, with two labels hidden, reads GCEA.
     */
    private static final int[] STRINGS = {R.id.tv_left_1, R.id.tv_left_2, R.id.tv_left_3,
            R.id.tv_right_1, R.id.tv_right_2, R.id.tv_right_3};
    private volatile double toneHz = 110;
    /** When set, the microphone repeats these samples instead of the sine. */
    private volatile short[] wave;
    /**
     * The latest AudioRecord handed to the source provider. Tests compare it with an earlier value
     * to see that a new recording has started.
     */
    private volatile AudioRecord record;
    /**
     * Shadows in creation order; the last one belongs to the newest player.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private View page;

    @Before
    public void openTuner() {
        // The provider is called once for each new AudioRecord.
        ShadowAudioRecord.setSourceProvider(r -> {
            record = r;
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInShortArray(short[] buf, int off, int size, boolean blocking) {
                    double hz = toneHz;
                    short[] w = wave;
                    // Sample i of a read is 8000 * sin(2π * hz * i / 44100 + 0.5), so at i = 0 it
                    // is about 3835, not zero. Each read starts again at i = 0, and a set wave is
                    // repeated through i % length.
                    for (int i = 0; i < size; i++) {
                        buf[off + i] = w != null ? w[i % w.length]
                                : (short) Math.round(8000 * Math.sin(2 * Math.PI * hz * i / 44100 + 0.5));
                    }
                    try {
                        // A 10 ms pause on each read keeps the reading loop from spinning.
                        Thread.sleep(10);
                    } catch (InterruptedException ignored) {
                    }
                    // Every read returns as many samples as were asked for.
                    return size;
                }
            };
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Every data source reports 1000 ms with no preparation delay, so players finish preparing
        // at once and can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        // an asset's source is named by its offset in the resource apk
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tab_tuner).performClick();
        idle();
        // The tuner fragment is added under the tag "tuner", and its root view is where all ids
        // are looked up.
        page = activity.getSupportFragmentManager().findFragmentByTag("tuner").requireView();
    }

    @After
    public void stopTuning() {
        // The pausing test leaves the activity below RESUMED, so only a still-resumed activity is
        // paused. Pausing stops the microphone, as
        // leavingTheTabOrPausingStopsTheMicrophoneAndTheTone shows.
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            controller.pause();
        }
    }

    @Test
    public void modeTabsSwitchStringsIconsAndFrequencies() {
        assertEquals("DAEGBE", strings());
        click(R.id.ll_tab_ukulele);
        // freqs() gives the standard frequency text, then the detected one.
        assertEquals("GCEA 60.0 43.6", strings() + " " + freqs());
        assertEquals(R.mipmap.icon_youkelili_select, image(R.id.iv_ukulele));
        assertEquals(R.mipmap.icon_jita_no, image(R.id.iv_guitar));
        // The selected tab's text is opaque white, and the others are white at alpha 0x80, about
        // half.
        assertEquals(0xFFFFFFFF, ((TextView) page.findViewById(R.id.tv_ukulele)).getCurrentTextColor());
        assertEquals(0x80FFFFFF, ((TextView) page.findViewById(R.id.tv_guitar)).getCurrentTextColor());
        click(R.id.ll_tab_bass);
        assertEquals("EADG 110.0 90.0", strings() + " " + freqs());
        click(R.id.ll_tab_special);
        assertEquals(View.GONE, page.findViewById(R.id.layout_normal_mode).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_special_mode).getVisibility());
        StringBuilder notes = new StringBuilder();
        for (String side : new String[]{"left", "right"}) {
            for (int i = 1; i <= 6; i++) {
                // The twelve special-mode labels are found by the names tv_special_left_1 to
                // tv_special_right_6. They must read the twelve note names from C to B in order.
                notes.append(((TextView) page.findViewById(activity.getResources().getIdentifier(
                        "tv_special_" + side + "_" + i, "id", activity.getPackageName()))).getText()).append(' ');
            }
        }
        assertEquals("C C# D D# E F F# G G# A A# B ", notes.toString());
        assertEquals(R.mipmap.icon_teshu_select, image(R.id.iv_special));
        assertEquals("90.0 140.1", freqs());
        click(R.id.ll_tab_guitar);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_normal_mode).getVisibility());
        assertEquals("DAEGBE", strings());
    }

    @Test
    public void tappingAStringHighlightsItAndPlaysItsTone() throws IOException {
        click(R.id.tv_left_3);
        assertPlaying("jiata/e2.ogg");
        ShadowMediaPlayer first = players.get(0);
        click(R.id.tv_right_1);
        assertPlaying("jiata/g3.ogg");
        // Tapping another string ends the player of the previous one.
        assertEquals(State.END, first.getState());
        // The tapped label takes circle_background2, and the label tapped before goes back to
        // circle_background.
        assertEquals(R.drawable.circle_background, background(R.id.tv_left_3));
        assertEquals(R.drawable.circle_background2, background(R.id.tv_right_1));
        click(R.id.ll_tab_ukulele);
        click(R.id.tv_right_2);
        assertPlaying("youkelili/a5.ogg");
        click(R.id.ll_tab_bass);
        click(R.id.tv_left_1);
        assertPlaying("bass/bass_e.ogg");
        click(R.id.ll_tab_special);
        // In special mode a tap highlights the label but creates no player.
        int played = players.size();
        click(R.id.tv_special_right_6);
        assertEquals(R.drawable.circle_background2, background(R.id.tv_special_right_6));
        assertEquals(played, players.size());
    }

    @Test
    public void withThePermissionAStringTapTunesToTheMicrophone() {
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        click(R.id.tv_left_2);
        // A 110 Hz tone against a standard of 90.0 shows 110.0 and the high trend icon.
        waitFor(() -> text(R.id.tv_detect_freq).equals("110.0"));
        assertEquals("90.0", text(R.id.tv_standard_freq));
        assertEquals(R.mipmap.high, image(R.id.iv_detect_trend));
    }

    @Test
    public void withoutThePermissionTheExplanationComesBeforeTheRequest() {
        click(R.id.tv_left_2);
        // No request is made while the explanation tagged PermissionExplainRecordTuner is shown.
        // Pressing its button makes the request, for RECORD_AUDIO only.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        activity.getSupportFragmentManager().findFragmentByTag("PermissionExplainRecordTuner")
                .requireView().findViewById(R.id.btn_know).performClick();
        idle();
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{RECORD_AUDIO}, request.requestedPermissions);
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        // Granting and reporting the result starts detection without a second tap.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> text(R.id.tv_detect_freq).equals("110.0"));
    }

    @Test
    public void leavingTheTabOrPausingStopsTheMicrophoneAndTheTone() {
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        // Pass 0 leaves the tab and pass 1 pauses. Each pass taps a string and waits for a fresh
        // AudioRecord, then checks that leaving uninitialises that record and ends the last
        // player.
        for (int leave = 0; leave < 2; leave++) {
            AudioRecord before = record;
            click(R.id.tv_left_3);
            waitFor(() -> record != before);
            AudioRecord heard = record;
            if (leave == 0) {
                activity.findViewById(R.id.tab_metronome).performClick();
                idle();
                activity.findViewById(R.id.tab_tuner).performClick();
            } else {
                controller.pause();
            }
            idle();
            assertEquals(AudioRecord.STATE_UNINITIALIZED, heard.getState());
            assertEquals(State.END, players.get(players.size() - 1).getState());
        }
    }

    @Test
    public void zeroCrossingsThroughAnExactZeroCountOnce() {
        // Each exact 0 lies between samples of opposite sign. If each zero counted as two
        // crossings, there would be four per 10 samples and the display would show 8820.0.
        wave = new short[]{10, 5, 0, -5, -10, -10, -5, 0, 5, 10};
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        click(R.id.tv_left_2);
        // two crossings in each 10 samples: 44100 / 10
        waitFor(() -> text(R.id.tv_detect_freq).equals("4410.0"));
    }

    @Test
    public void theTrendSignChangesOnlyOutsideOnePercentOfTheStandard() {
        shadowOf(activity.getApplication()).grantPermissions(RECORD_AUDIO);
        click(R.id.ll_tab_bass);
        click(R.id.tv_left_2);
        // standard 110.0: the band is 108.9 to 111.1
        int[] tones = {112, 109, 108, 111};
        // 112 is above the band and gives high. 109 is inside the band and keeps high. 108 is
        // below and gives low. 111 is inside and keeps low.
        int[] signs = {R.mipmap.high, R.mipmap.high, R.mipmap.low, R.mipmap.low};
        for (int i = 0; i < tones.length; i++) {
            // toneHz is read at the start of each read, so the next buffer carries the new tone.
            toneHz = tones[i];
            String shown = tones[i] + ".0";
            waitFor(() -> text(R.id.tv_detect_freq).equals(shown));
            assertEquals(shown, signs[i], image(R.id.iv_detect_trend));
        }
    }

    private void assertPlaying(String asset) throws IOException {
        // Opening the same asset gives its descriptor, offset and length. Under the transform set
        // in openTuner, both this source and the player's name the asset by its offset, so
        // equality tells which file plays; the newest player must also have started.
        try (AssetFileDescriptor afd = activity.getAssets().openFd(asset)) {
            ShadowMediaPlayer player = players.get(players.size() - 1);
            assertEquals(DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength()), player.getDataSource());
            assertEquals(State.STARTED, player.getState());
        }
    }

    private String strings() {
        StringBuilder shown = new StringBuilder();
        for (int id : STRINGS) {
            if (page.findViewById(id).getVisibility() == View.VISIBLE) shown.append(text(id));
        }
        return shown.toString();
    }

    private String freqs() {
        return text(R.id.tv_standard_freq) + " " + text(R.id.tv_detect_freq);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private int image(int id) {
        // Returns the resource id the drawable was created from, which tells icons apart.
        return shadowOf(((ImageView) page.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int background(int id) {
        return shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private void click(int id) {
        page.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 500 tries 20 ms apart, idling the main looper after each, for about 10 seconds, then a
     * final assert.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
