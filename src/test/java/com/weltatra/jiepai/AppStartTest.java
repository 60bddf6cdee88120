/*
 * Drives the app's start under Robolectric. It sets up the splash activity, lets the main looper
 * run for one second of fake time, and takes the intent the splash started, which must name
 * MainActivity while the splash is finishing. It then builds MainActivity from that same intent
 * and taps each tab in turn. After every tap a helper requires the matching page to be the only
 * visible fragment.
 */
package com.weltatra.jiepai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.weltatra.jiepai.fragment.MetronomeFragment;
import com.weltatra.jiepai.fragment.MusicTheoryFragment;
import com.weltatra.jiepai.fragment.ProfileFragment;
import com.weltatra.jiepai.fragment.TunerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashOpensMainWhoseTabsShowEachPage() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // idleFor advances the paused main looper's clock, so posts due within one second run. A
        // splash that waits longer would leave next null here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertVisible(main, MetronomeFragment.class);
        main.findViewById(R.id.tab_tuner).performClick();
        assertVisible(main, TunerFragment.class);
        main.findViewById(R.id.tab_music_theory).performClick();
        assertVisible(main, MusicTheoryFragment.class);
        main.findViewById(R.id.tab_profile).performClick();
        assertVisible(main, ProfileFragment.class);
        main.findViewById(R.id.tab_metronome).performClick();
        assertVisible(main, MetronomeFragment.class);
        // each page is added once; ImmersionBar adds a fragment of its own
        assertEquals(4, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getView() != null).count());
    }

    private static void assertVisible(MainActivity main, Class<? extends Fragment> type) {
        // Runs queued work first, because the tab clicks commit fragment transactions that take
        // effect only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Each fragment must be visible exactly when it is of the given type. The type's
            // simple name is the failure message.
            assertEquals(type.getSimpleName(), type.isInstance(fragment), fragment.isVisible());
        }
    }
}
